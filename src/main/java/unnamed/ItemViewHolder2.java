package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Child views of one commodity page entry. */
final class ItemViewHolder2 {
	ImageView image;
	TextView text;

	ItemViewHolder2(CommodityItemAdapter owner, byte unused) {
	}
}
