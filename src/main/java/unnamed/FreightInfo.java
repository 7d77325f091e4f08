package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The freight of a shop's goods: code 1 costs amount ("Express"), 0 is free and -1 can't be told yet; text says which. */
public final class FreightInfo implements Serializable {
	public int code;
	public String text = "";
	public PriceInfo amount;

	FreightInfo(JSONObject json) {
		if (json != null) {
			code = json.optInt("Code");
			text = json.optString("Text");
		}
		amount = new PriceInfo(json != null ? json.optJSONObject("Amount") : null);
	}
}
