package unnamed;

import org.json.JSONObject;

/** The gallery's last cell while its next page of map items loads. */
public final class PlaceholderItem extends MapItem {
	public PlaceholderItem() {
		super(new JSONObject());
	}
}
