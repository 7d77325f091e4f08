package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of a shop's items (ProductInfo) that a search found, and how many pages and items it found. */
public final class SearchItemsResponse {
	public ResultInfo status;
	public ArrayList items = new ArrayList();
	public Paging pageInfo = new Paging();

	public static final class Paging {
		public int pageCount;
		public int itemCount;
	}

	public SearchItemsResponse(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		JSONArray found = json.optJSONArray("Items");
		for (int i = 0; found != null && i < found.length(); i++) {
			items.add(new ProductInfo(found.getJSONObject(i)));
		}
		pageInfo.pageCount = json.optInt("PageCount", 1);
		pageInfo.itemCount = json.optInt("ItemCount");
	}
}
