package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A price as the server gives it: the currency symbol and the amount, already in two decimals. */
public final class PriceInfo implements Serializable {
	public String symbol = "";
	public String value = "";

	public PriceInfo(JSONObject json) {
		if (json != null) {
			symbol = json.optString("Symbol");
			value = json.optString("Value");
		}
	}

	public String format() {
		return symbol + value;
	}
}
