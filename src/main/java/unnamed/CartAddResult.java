package unnamed;

import org.json.JSONObject;

/** The reply to adding to the cart: how many pieces the cart holds now. */
public final class CartAddResult {
	public ResultInfo status;
	public int count;

	public CartAddResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		count = json.optInt("Count");
	}
}
