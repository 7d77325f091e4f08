/*
 * Parses one inbox page from JSON text into MessageItem rows; a missing Items array leaves the
 * list empty, and bad JSON makes the constructor throw.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of the inbox's conversations, and the number of pages. */
public final class MessageLastResponse {
	public ResultInfo status;
	public ArrayList items = new ArrayList();
	public int pageCount;

	public MessageLastResponse(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = ResultInfo.of(json);
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new MessageItem(array.getJSONObject(i)));
		}
		// A missing PageCount reads as 0 here, not as 1 as in the other paged replies.
		pageCount = json.optInt("PageCount");
	}
}
