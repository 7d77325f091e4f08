package unnamed;

import android.view.View;
import android.widget.ImageView;

/** A form's photo preview: the picture, and the row that holds it with its clear button. */
public final class PreviewHolder {
	public ImageView image;
	public View container;
}
