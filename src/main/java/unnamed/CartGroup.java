package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The goods of one shop, in the cart or in an order's confirmation; the confirmation adds their
 * pieces, the freight to the receiver, the coupons that come off and the subtotal.
 */
public final class CartGroup implements Serializable {
	public String shopName;
	public long shopId;
	public String shopIcon;
	public ArrayList items = new ArrayList();
	public int quantity;
	public FreightInfo freight;
	public String label;
	public double subtotal;
	public ArrayList coupons = new ArrayList();
	public String discountLabel;
	public String discount;

	CartGroup(JSONObject json) throws Exception {
		shopName = json.optString("ShopName");
		shopId = json.optLong("ShopID");
		shopIcon = json.optString("ShopIcon");
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new CartItem(array.getJSONObject(i)));
		}
		quantity = json.optInt("Quantity");
		freight = new FreightInfo(json.optJSONObject("Freight"));
		label = json.optString("Label");
		subtotal = json.optDouble("Subtotal", 0);
		array = json.optJSONArray("Coupons");
		for (int i = 0; array != null && i < array.length(); i++) {
			coupons.add(array.getString(i));
		}
		discountLabel = json.optString("DiscountLabel");
		discount = json.optString("Discount");
	}
}
