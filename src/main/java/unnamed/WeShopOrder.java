/*
 * Builds one order of the order list from its JSON: its shop, its status, its total, its products
 * and the actions its row offers.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An order as a row of the order list: its shop, products, status, total and actions. */
public final class WeShopOrder implements Serializable {
	public long id;
	public long sellerUid;
	public String shopName;
	public String statusText;
	public PriceInfo totalPrice;
	public ArrayList products = new ArrayList();
	public ArrayList actions;

	WeShopOrder(JSONObject json) {
		id = json.optLong("ID");
		sellerUid = json.optLong("SellerUID");
		shopName = json.optString("ShopName");
		statusText = json.optString("StatusText");
		totalPrice = new PriceInfo(json.optJSONObject("TotalPrice"));
		JSONArray array = json.optJSONArray("Products");
		for (int i = 0; array != null && i < array.length(); i++) {
			// Each product is given this order's id, which is read first, so the id must be set
			// before this loop. For an entry that is not an object, optJSONObject hands
			// OrderProduct null.
			products.add(new OrderProduct(array.optJSONObject(i), id));
		}
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
