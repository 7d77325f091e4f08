package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The controls of an option row. */
final class OptionViewHolder {
	TextView label;
	ImageView icon;

	OptionViewHolder(OptionListAdapter adapter) {
	}
}
