package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One SKU of an item: a pair of specs with its own price and stock. */
public final class SkuItem implements Serializable {
	public int skuId;
	public int stock;
	public String price;

	public SkuItem(JSONObject json) {
		skuId = json.optInt("SkuID");
		stock = json.optInt("Stock");
		price = json.optString("Price", "0");
	}
}
