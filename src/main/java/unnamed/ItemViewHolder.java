package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a module list row. */
final class ItemViewHolder {
	TextView title;
	TextView subtitle;
	ImageView image;

	ItemViewHolder(TextImageAdapter adapter) {
	}
}
