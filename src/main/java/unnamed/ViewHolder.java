package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one main screen item row. */
final class ViewHolder {
	ImageView icon;
	TextView title;
	TextView badge;

	ViewHolder(ItemAdapter adapter) {
	}
}
