package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** An item shown beside another, such as a related product, with the action that opens it. */
public final class DetailItem implements Serializable {
	public long id;
	public String imageUrl;
	public String title;
	public ActionItem actionItem;
	public Status status;

	public DetailItem(JSONObject json) {
		id = json.optLong("ID");
		imageUrl = json.optString("ImageURL");
		title = json.optString("Title");
		actionItem = new ActionItem(json.optJSONObject("Action"));
		status = new Status(json.optString("Status"));
	}

	/** The item's state as a chat shows it, such as its price and stock. */
	public static final class Status implements Serializable {
		private final String text;

		Status(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
