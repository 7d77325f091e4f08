package unnamed;

import java.io.Serializable;

/** A picture in a row's strip: its URL. */
public final class ImageItem implements Serializable {
	public String url;
}
