package unnamed;

import org.json.JSONObject;

/** The gallery's last cell while its next page of list items loads. */
public final class PlaceholderSection extends ListItem {
	public PlaceholderSection() {
		super(new JSONObject());
	}
}
