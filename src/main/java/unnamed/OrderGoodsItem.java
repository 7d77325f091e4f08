package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** A goods row of an order's detail; one without a goods id stands for the receiver and delivery. */
public final class OrderGoodsItem {
	public String goodsId;
	public String image;
	public String label;
	public String name;
	public String spec;
	public PriceInfo price;
	public int quantity;
	public ArrayList actions;

	OrderGoodsItem(JSONObject json) {
		goodsId = json.has("GoodsID") ? json.optString("GoodsID") : null;
		image = json.optString("ImageURL");
		label = json.optString("Label");
		name = json.optString("Name");
		spec = json.optString("Spec");
		price = new PriceInfo(json.optJSONObject("Price"));
		quantity = json.optInt("Count");
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
