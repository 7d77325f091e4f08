package unnamed;

import java.io.Serializable;

/** What a screen shows: the id of its data, such as an order's id or an order list's filter. */
public final class ScreenInfo implements Serializable {
	public long dataId;

	/** The id is the value of the key in action parameters such as "FilterType=3" or "OID=5001". */
	public ScreenInfo(String params, String key) {
		for (String pair : params.split("&")) {
			if (pair.startsWith(key + "=")) {
				dataId = Long.parseLong(pair.substring(key.length() + 1));
			}
		}
	}
}
