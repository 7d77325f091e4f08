package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the friends' feed: its entries, and where the paging stands (the page shown, the next one, how many). */
public final class FriendDynamicResponse implements Serializable {
	public ResultInfo status;
	public Paging paging;
	public ArrayList items = new ArrayList();

	public FriendDynamicResponse(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		paging = new Paging(json.optJSONObject("Paging"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new DynamicItem(array.getJSONObject(i)));
		}
	}

	public static final class Paging implements Serializable {
		public int pageIndex;
		public int nextPage;
		public int pageCount;

		Paging(JSONObject json) {
			json = json != null ? json : new JSONObject();
			pageIndex = json.optInt("PageIndex");
			nextPage = json.optInt("NextPage");
			pageCount = json.optInt("PageCount");
		}
	}
}
