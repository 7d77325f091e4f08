package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One way to pay that the server offers for an order (extra "PayTypeList"): 1 the secure-pay
 * plugin, 2 the bank-card plugin, 3 and 4 the older pay screen, 5 UMS.
 */
public final class PayType implements Serializable {
	public int type;
	public String name = "";

	public PayType(JSONObject json) {
		type = json.optInt("Type");
		name = json.optString("Name");
	}

	public static ArrayList list(JSONArray array) {
		ArrayList types = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			types.add(new PayType(array.optJSONObject(i)));
		}
		return types;
	}
}
