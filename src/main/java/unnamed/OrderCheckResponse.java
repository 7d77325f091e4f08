package unnamed;

import org.json.JSONObject;

/** The server's answer whether the orders are paid (/weshop/order/WsOrderPayCheck). */
public final class OrderCheckResponse {
	public ResultInfo status;
	public boolean paid;

	public OrderCheckResponse(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = ResultInfo.of(json);
		paid = json.optBoolean("Paid");
	}
}
