package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's cart: its lines by shop, and the currency of their prices. */
public final class ShopCartResult implements Serializable {
	public ResultInfo status;
	public String currency;
	public ArrayList groups = new ArrayList();

	public ShopCartResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		currency = json.optString("Currency");
		JSONArray array = json.optJSONArray("Groups");
		for (int i = 0; array != null && i < array.length(); i++) {
			groups.add(new CartGroup(array.getJSONObject(i)));
		}
	}
}
