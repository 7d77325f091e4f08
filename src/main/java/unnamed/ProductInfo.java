package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A product in a user's lists: its pictures, title and price, and the action that opens it. */
public final class ProductInfo implements Serializable {
	public ActionItem action;
	public ArrayList pics;
	public String title;
	public PriceInfo price;

	public ProductInfo(JSONObject json) {
		action = DynamicItem.action(json, "Action");
		pics = DynamicItem.strings(json, "Pics");
		title = json.optString("Title");
		price = new PriceInfo(json.optJSONObject("Price"));
	}
}
