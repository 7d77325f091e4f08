/*
 * Parses one reply page of WeiboItem entries from Data.WeiboList.Items, plus the next page number
 * and the current page. Any missing level leaves the defaults.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of a post's comments or forwards; nextPage is null on the last page. */
public final class WeiboListResult {
	public ResultInfo result;
	public Data data = new Data();
	public Paging paging = new Paging();

	public WeiboListResult(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		result = ResultInfo.of(json);
		JSONObject list = json.optJSONObject("Data") != null ? json.getJSONObject("Data").optJSONObject("WeiboList") : null;
		JSONArray items = list != null ? list.optJSONArray("Items") : null;
		for (int i = 0; items != null && i < items.length(); i++) {
			data.weiboList.items.add(new WeiboItem(items.getJSONObject(i)));
		}
		// Integer, not int, so that a missing NextPage leaves null, marking the last page. A
		// NextPage that is present must be an int, or getInt throws.
		data.weiboList.nextPage = list != null && list.has("NextPage") ? list.getInt("NextPage") : null;
		// Page is 0 when the Paging object is absent.
		paging.page = json.optJSONObject("Paging") != null ? json.getJSONObject("Paging").optInt("Page") : 0;
	}

	public static final class Data {
		public WeiboList weiboList = new WeiboList();
	}

	public static final class WeiboList {
		public ArrayList items = new ArrayList();
		public Integer nextPage;
	}

	public static final class Paging {
		public int page;
	}
}
