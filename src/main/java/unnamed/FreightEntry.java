package unnamed;

import org.json.JSONObject;

/** The freight of one group of an order, named by its goodsId (the shop's id). */
public final class FreightEntry {
	public int goodsId;
	public FreightInfo freight;

	FreightEntry(JSONObject json) {
		goodsId = json.optInt("GoodsID");
		freight = new FreightInfo(json.optJSONObject("Freight"));
	}
}
