package unnamed;

import java.io.Serializable;

/** A picture in a row's strip: its URL, and the source that the viewer opens. */
public final class ImageItem implements Serializable {
	public String url;
	public String sourceId;
}
