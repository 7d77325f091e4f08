/*
 * Parses a page of the user's orders from JSON text and wraps each entry of Orders in a
 * WeShopOrder; bad JSON makes the constructor throw.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of the user's orders, and how many pages there are. */
public final class MyOrder implements Serializable {
	public ResultInfo status;
	public ArrayList orders = new ArrayList();
	public int pageCount;

	public MyOrder(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		// Without PageCount, the orders are taken to fit on a single page.
		pageCount = json.optInt("PageCount", 1);
		JSONArray array = json.optJSONArray("Orders");
		for (int i = 0; array != null && i < array.length(); i++) {
			orders.add(new WeShopOrder(array.getJSONObject(i)));
		}
	}
}
