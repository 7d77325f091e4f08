package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A tab row of the image+text grid. */
final class TabViewHolder {
	TextView title;
	ImageView icon;

	TabViewHolder(TabListAdapter adapter) {
	}
}
