package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order to confirm, from the cart's lines (cartId) or from buy now: its receiver (the user's
 * default address, or none), whether the user has any address, the action that opens them, the
 * goods by shop and their total; orderIdentity names it when it is submitted.
 */
public final class OrderConfirmResult implements Serializable {
	public ResultInfo status;
	public ReceiverInfo receiverAddress;
	public boolean hasReceiver;
	public ActionItem addressAction;
	public String orderIdentity;
	public String cartId;
	public String currency;
	public double goodsTotal;
	public ArrayList groups = new ArrayList();

	public OrderConfirmResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		JSONObject receiver = json.optJSONObject("Receiver");
		receiverAddress = receiver != null ? new ReceiverInfo(receiver) : null;
		hasReceiver = json.optBoolean("HasReceiver");
		addressAction = new ActionItem(json.has("AddressAction") ? json.getJSONObject("AddressAction") : new JSONObject());
		orderIdentity = json.optString("OrderIdentity");
		cartId = json.optString("CartID");
		currency = json.optString("Currency");
		goodsTotal = json.optDouble("GoodsTotal", 0);
		JSONArray array = json.optJSONArray("Groups");
		for (int i = 0; array != null && i < array.length(); i++) {
			groups.add(new CartGroup(array.getJSONObject(i)));
		}
	}
}
