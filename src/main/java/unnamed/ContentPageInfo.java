package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content page as the server gives it: its title, its HTML, the original web address it was
 * taken from (empty if none), the actions that its links run by number, and for a commodity page
 * (pageType 2) its commodity part.
 */
public final class ContentPageInfo implements Serializable {
	public ResultInfo result;
	public String title;
	public String content;
	public String orgUrl;
	public ArrayList actions;
	public Commodity commodity;

	public ContentPageInfo(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		result = ResultInfo.of(json);
		title = json.optString("Title");
		content = json.optString("Content");
		orgUrl = json.optString("OrgURL");
		actions = ActionItem.list(json.optJSONArray("Actions"));
		if (json.has("Commodity")) {
			commodity = new Commodity(json.getJSONObject("Commodity"));
		}
	}

	/** A commodity page: title, pictures, image and text entries, and its two actions. */
	public static final class Commodity implements Serializable {
		public String title;
		public String[] images;
		public ArrayList items = new ArrayList();
		public ActionItem primaryAction;
		public ActionItem secondaryAction;

		Commodity(JSONObject json) {
			title = json.optString("Title");
			images = (String[]) ItemDetailResponse.strings(json.optJSONArray("Images")).toArray(new String[0]);
			JSONArray entries = json.optJSONArray("Items");
			for (int i = 0; entries != null && i < entries.length(); i++) {
				items.add(new ImageTextItem(entries.optJSONObject(i)));
			}
			primaryAction = ItemDetailResponse.action(json, "PrimaryAction");
			secondaryAction = ItemDetailResponse.action(json, "SecondaryAction");
		}
	}
}
