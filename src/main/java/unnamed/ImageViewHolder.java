package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a row in the image viewer's action list. */
final class ImageViewHolder {
	ImageView imageView;
	TextView label;

	ImageViewHolder(ImageListAdapter adapter) {
	}
}
