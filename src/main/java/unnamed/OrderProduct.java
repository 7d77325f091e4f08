package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A product of an order in the order list. */
public final class OrderProduct implements Serializable {
	public String imageUrl;
	public String name;
	public String itemId;
	public long orderId;

	OrderProduct(JSONObject json, long orderId) {
		imageUrl = json.optString("ImageURL");
		name = json.optString("Name");
		itemId = json.optString("ItemID");
		this.orderId = orderId;
	}
}
