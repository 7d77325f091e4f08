/*
 * The stand-in's payment: what an order's pay type hands its plugin (WsOrderPay), and whether
 * the orders are paid (WsOrderPayCheck). Pay plugins are billing and are not rebuilt: nothing
 * here takes a payment or marks an order paid (status 3 to 4); only a test's own change to the
 * state does. The pay types that orders offer are the seed's "payTypes" ({ActionType, Title}); the
 * UMS plugin's download is a placeholder file.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PayApi {
	static JSONObject route(String path, Map<String, String> p) throws Exception {
		switch (path) {
			case "/weshop/order/WsOrderPay": return pay(p);
			case "/weshop/order/WsOrderPayCheck": return check(p);
			default: return null;
		}
	}

	/** The user's orders that TID names, or else the comma-separated TIDs; null if one is not the user's. */
	private static List<JSONObject> orders(JSONObject user, Map<String, String> p) throws Exception {
		String ids = p.getOrDefault("TID", "0").equals("0") ? p.getOrDefault("TIDs", "") : p.get("TID");
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray all = StubServer.data.getJSONArray("orders");
		for (String id : ids.split(",")) {
			JSONObject order = null;
			for (int i = 0; i < all.length(); i++) {
				JSONObject o = all.getJSONObject(i);
				if (String.valueOf(o.optLong("id")).equals(id.trim()) && o.optInt("user") == user.optInt("id")) {
					order = o;
				}
			}
			if (order == null) {
				return null;
			}
			found.add(order);
		}
		return found;
	}

	/** A pay's failure, whose text the pay screen shows as the reply's ReturnCode. */
	private static JSONObject fail(String message) throws Exception {
		JSONObject reply = StubServer.reply(false, message);
		reply.getJSONObject("StatusInfo").put("ReturnCode", message);
		return reply;
	}

	private static JSONObject pay(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return fail("Please log in first.");
		}
		List<JSONObject> orders = orders(u, p);
		if (orders == null) {
			return fail("No such order.");
		}
		int type = Integer.parseInt(p.getOrDefault("PayType", "0"));
		boolean offered = false;
		JSONArray types = StubServer.data.getJSONArray("payTypes");
		for (int i = 0; i < types.length(); i++) {
			offered |= types.getJSONObject(i).getInt("ActionType") == type;
		}
		if (!offered) {
			return fail("That pay type is not offered.");
		}
		double total = 0;
		StringBuilder ids = new StringBuilder();
		for (JSONObject o : orders) {
			if (o.getInt("status") != 3) {
				return fail("Order " + o.getLong("id") + " is not waiting for payment.");
			}
			total += OrderApi.total(o);
			ids.append(ids.length() > 0 ? "," : "").append(o.getLong("id"));
		}
		String amount = String.format("%.2f", total);
		String data;
		switch (type) {
			case 2: data = "TN" + ids.toString().replace(",", "-") + "-" + amount.replace(".", ""); break;
			case 5: data = orders.get(0).getString("shop") + "|" + ids + "|<pay orders=\"" + ids + "\" amount=\"" + amount + "\"/>"; break;
			default: data = "out_trade_no=\"" + ids + "\"&subject=\"" + orders.get(0).getString("shop") + "\"&total_fee=\"" + amount + "\"";
		}
		return StubServer.ok().put("PayData", data);
	}

	/** Paid once no named order waits for payment any more (and none is cancelled). */
	private static JSONObject check(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		List<JSONObject> orders = orders(u, p);
		if (orders == null) {
			return StubServer.reply(false, "No such order.");
		}
		boolean paid = true;
		for (JSONObject o : orders) {
			paid &= o.getInt("status") != 3 && o.getInt("status") != 7;
		}
		return StubServer.ok().put("Paid", paid);
	}

	/** The UMS pay plugin's download: a placeholder, no plugin. */
	static byte[] plugin() {
		StringBuilder text = new StringBuilder();
		while (text.length() < 64 * 1024) {
			text.append("Placeholder of the UMS pay plugin: the stand-in serves no real plugin.\n");
		}
		return text.toString().getBytes();
	}
}
