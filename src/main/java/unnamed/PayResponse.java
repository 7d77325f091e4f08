package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a pay request (/weshop/order/WsOrderPay): what the chosen plugin is
 * handed (PayData), and the key that the plugin's signed answer is checked with (PayResult).
 */
public final class PayResponse {
	public ResultInfo status;
	public String payData;
	public String payResult;

	public PayResponse(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = ResultInfo.of(json);
		payData = json.optString("PayData", null);
		payResult = json.optString("PayResult");
	}
}
