package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A row of an item list: thumbnail, description and the actions it offers. */
public class ListItem implements Serializable {
	public String id;
	public int type;
	public String url;
	public String imageUrl;
	public String description;
	public ArrayList actions;

	public ListItem(JSONObject json) {
		id = json.optString("ID");
		type = json.optInt("Type");
		url = json.optString("URL");
		imageUrl = json.optString("ImageURL");
		description = json.optString("Description");
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}

	/** A text row reads as TextItem: the list's "load more" row. */
	public static ListItem of(JSONObject json) {
		return "text".equals(json.optString("Kind")) ? new TextItem(json) : new ListItem(json);
	}
}
