package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content page as the server gives it: its title, its HTML, the original web address it was
 * taken from (empty if none) and the actions that its links run by number.
 */
public final class ContentPageInfo implements Serializable {
	public ResultInfo result;
	public String title;
	public String content;
	public String orgUrl;
	public ArrayList actions;

	public ContentPageInfo(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		result = ResultInfo.of(json);
		title = json.optString("Title");
		content = json.optString("Content");
		orgUrl = json.optString("OrgURL");
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
