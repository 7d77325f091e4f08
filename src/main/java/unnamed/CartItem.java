package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A row of the cart: a shop's header (its name, id and icon), or one of its lines, whose id is
 * the cart's (CartID) and which the user may select for the order.
 */
public final class CartItem implements Serializable {
	public String shopName;
	public long shopId;
	public String shopIcon;
	public String cartId;
	public long itemId;
	public String name;
	public String spec;
	public String imageUrl;
	public double price;
	public int count;
	public boolean selected;

	public CartItem() {
	}

	CartItem(JSONObject json) {
		cartId = json.optString("CartID");
		itemId = json.optLong("ItemID");
		name = json.optString("Name");
		spec = json.optString("Spec");
		imageUrl = json.optString("ImageURL");
		price = json.optDouble("Price", 0);
		count = json.optInt("Count");
	}
}
