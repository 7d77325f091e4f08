/*
 * Parses an order's detail reply into its status, goods rows, receiver, delivery and whole-order
 * actions. The goods list always ends with one extra row built from an empty object, whose null
 * goods id marks it as the receiver and delivery row.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An order's detail: its goods, then one row without goods for the receiver and delivery, its
 * status and total, and the actions on the whole order.
 */
public final class OrderDetail {
	public ResultInfo status;
	public String statusText;
	public PriceInfo totalPrice;
	public ArrayList items = new ArrayList();
	public Receiver receiver = new Receiver();
	public Delivery delivery = new Delivery();
	public ArrayList actions;

	public OrderDetail(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		statusText = json.optString("StatusText");
		totalPrice = new PriceInfo(json.optJSONObject("TotalPrice"));
		JSONArray array = json.optJSONArray("Goods");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new OrderGoodsItem(array.getJSONObject(i)));
		}
		// Added even when Goods is absent or empty, so items always holds at least this row; from
		// an empty object its goodsId stays null.
		items.add(new OrderGoodsItem(new JSONObject()));
		JSONObject r = json.optJSONObject("Receiver");
		// Without a Receiver object, name, phone and address keep their empty-string defaults.
		if (r != null) {
			receiver.name = r.optString("Name");
			receiver.phone = r.optString("Phone");
			receiver.address = r.optString("Address");
		}
		delivery.method = json.optString("Delivery");
		delivery.remark = json.optString("Remark");
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}

	public static final class Receiver {
		public String name = "";
		public String phone = "";
		public String address = "";
	}

	public static final class Delivery {
		public String method = "";
		public String remark = "";
	}
}
