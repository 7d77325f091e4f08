package unnamed;

import org.json.JSONObject;

/** A comment on a post, or a forward of it: who, what and when. */
public final class WeiboItem {
	public String name;
	public String content;
	public String time;

	public WeiboItem(JSONObject json) {
		name = json.optString("Name");
		content = json.optString("Content");
		time = json.optString("Time");
	}
}
