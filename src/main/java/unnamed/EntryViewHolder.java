package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a picture's cell in the evaluation's grid. */
final class EntryViewHolder {
	ImageView photo;
	TextView percentText;
	View bar;
	ImageView deleteIcon;

	EntryViewHolder(PicGridAdapter adapter) {
	}
}
