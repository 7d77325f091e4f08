package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One entry of a module: its image, title and subtitle, and the link that a tap opens. */
public final class MediaEntry implements Serializable {
	public String imageUrl;
	public String title;
	public String subtitle;
	public Link link;

	public MediaEntry(JSONObject json) {
		imageUrl = json.optString("ImageURL");
		title = json.optString("Title");
		subtitle = json.optString("Subtitle");
		link = new Link(json.optJSONObject("Link"));
	}

	/** What an entry opens; a link of type 2 points at a target whose cover stands for the entry. */
	public static final class Link implements Serializable {
		public int type;
		public ActionItem action;
		public Target target;

		Link(JSONObject json) {
			if (json != null) {
				type = json.optInt("Type");
				action = json.has("Action") ? new ActionItem(json.optJSONObject("Action")) : null;
				target = json.has("Target") ? new Target(json.optJSONObject("Target")) : null;
			}
		}
	}

	public static final class Target implements Serializable {
		public String imageUrl;
		public Cover cover;

		Target(JSONObject json) {
			imageUrl = json.optString("ImageURL");
			cover = json.has("Cover") ? new Cover(json.optJSONObject("Cover")) : null;
		}
	}

	public static final class Cover implements Serializable {
		public String url;

		Cover(JSONObject json) {
			url = json.optString("URL");
		}
	}
}
