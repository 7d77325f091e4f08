package unnamed;

import org.json.JSONObject;

/** The row at the end of a list page that loads the next page. */
public final class TextItem extends ListItem {
	public TextItem(JSONObject json) {
		super(json);
	}
}
