package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a module grid cell. */
final class ImageTextHolder {
	ImageView imageView;
	TextView textView;

	ImageTextHolder(ImageGridAdapter adapter, byte unused) {
	}
}
