package unnamed;

import org.json.JSONObject;

/** The reply to the cart count request: how many pieces the user's cart holds. */
public final class CartCountResult {
	public ResultInfo status;
	public int count;

	public CartCountResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		count = json.optInt("Count");
	}
}
