package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A tab row of the image grid. */
final class ListGridViewHolder {
	TextView title;
	ImageView icon;

	ListGridViewHolder(ListGridTabAdapter adapter) {
	}
}
