package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a chat: its messages, newest first, the page count and cursor, the server's time and
 * the items that the chat's messages link to.
 */
public final class MessageInfo implements Serializable {
	public ResultInfo status;
	public ArrayList messages = new ArrayList();
	public ArrayList details = new ArrayList();
	public PageInfo pageInfo;
	public String serverTime;

	public MessageInfo(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = ResultInfo.of(json);
		JSONArray array = json.optJSONArray("Messages");
		for (int i = 0; array != null && i < array.length(); i++) {
			messages.add(new HistoryMessage(array.getJSONObject(i)));
		}
		array = json.optJSONArray("Details");
		for (int i = 0; array != null && i < array.length(); i++) {
			details.add(new DetailItem(array.getJSONObject(i)));
		}
		pageInfo = new PageInfo(json.optJSONObject("PageInfo"));
		serverTime = json.optString("ServerTime");
	}

	public static final class PageInfo implements Serializable {
		public int maxPage;
		public String cursor;

		PageInfo(JSONObject json) {
			json = json != null ? json : new JSONObject();
			maxPage = json.optInt("MaxPage");
			cursor = json.optString("Cursor");
		}
	}
}
