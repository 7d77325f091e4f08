/*
 * The stand-in's orders: the user's order list by status with paging, an order's detail, the
 * actions that change an order's status, and the tracking of its shipments.
 *
 * The orders live in the state's "orders" array, one object each:
 *   id        long, the order's id (TID/OID in the app's parameters)
 *   user      the id of the user who ordered
 *   shop      the shop's name; seller: the user id of the shop's seller (toUID for chat)
 *   status    3 unpaid, 4 paid and not shipped yet, 5 shipped, 6 received and to evaluate,
 *             7 cancelled, 8 done (evaluated); action 232's FilterType picks one status, 0 all
 *   goods     [{item: an item id of the state's items, spec, label, price (each), count}]
 *   freight   added to the goods for the total; discount: what coupons took off it
 *   receiver  {name, phone, address}; delivery: the delivery method; remark: the buyer's remark
 *   shipments [{carrier, number, events: [{ago: minutes before now, text}]}], set once shipped
 * An order that the cart or buy-now submits is such an object with status 3 (or 4 when nothing is
 * to pay); paying it sets status 4, and the evaluation that WsOrderFinish takes sets status 8.
 *
 * The actions that an order offers, by status (ActionType, ActionParam):
 *   3: pay (241, TID=<id>&toUID=<seller>, with the seed's PayTypes), cancel (235, Do=Cancel&OID=<id>)
 *   4: contact the seller (240, toUID=<seller>)
 *   5: logistics (234, OID=<id>), confirm receipt (235, Do=Confirm&OID=<id>)
 *   6: contact the seller, evaluate (244, OID=<id>&itemid=<item>); each goods row also evaluate
 *   8: contact the seller
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class OrderApi {
	private static final String[] STATUS = {"", "", "", "Unpaid", "Unshipped", "Shipped", "To evaluate", "Cancelled", "Done"};

	static JSONObject route(String path, Map<String, String> p) throws Exception {
		switch (path) {
			case "/weshop/order/WsMyOrderList": return list(p);
			case "/weshop/order/WsOrderDetail": return detail(p);
			case "/weshop/order/WsOrderLogistics": return logistics(p);
			case "/weshop/order/WsOrderAction": return action(p);
			default: return null;
		}
	}

	/** The user's orders, newest first. */
	private static List<JSONObject> orders(JSONObject user) {
		List<JSONObject> orders = new ArrayList<JSONObject>();
		JSONArray all = StubServer.data.optJSONArray("orders");
		for (int i = 0; all != null && i < all.length(); i++) {
			if (all.optJSONObject(i).optInt("user") == user.optInt("id")) {
				orders.add(all.optJSONObject(i));
			}
		}
		orders.sort((a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
		return orders;
	}

	/** The user's order that OID names, or null. */
	static JSONObject order(JSONObject user, Map<String, String> p) {
		for (JSONObject o : orders(user)) {
			if (String.valueOf(o.optLong("id")).equals(p.get("OID"))) {
				return o;
			}
		}
		return null;
	}

	static double total(JSONObject o) {
		double total = o.optDouble("freight", 0) - o.optDouble("discount", 0);
		JSONArray goods = o.optJSONArray("goods");
		for (int i = 0; i < goods.length(); i++) {
			total += goods.optJSONObject(i).optDouble("price") * goods.optJSONObject(i).optInt("count");
		}
		return total;
	}

	private static JSONObject act(String title, int type, String param) throws Exception {
		return new JSONObject().put("Title", title).put("ActionType", type).put("ActionParam", param);
	}

	private static JSONArray actions(JSONObject o) throws Exception {
		long id = o.getLong("id");
		JSONObject contact = act("Contact seller", 240, "toUID=" + o.optLong("seller"));
		switch (o.getInt("status")) {
			case 3: return new JSONArray().put(act("Pay", 241, "TID=" + id + "&toUID=" + o.optLong("seller")).put("PayTypes", StubServer.data.getJSONArray("payTypes"))).put(act("Cancel order", 235, "Do=Cancel&OID=" + id));
			case 4: case 8: return new JSONArray().put(contact);
			case 5: return new JSONArray().put(act("Logistics", 234, "OID=" + id)).put(act("Confirm receipt", 235, "Do=Confirm&OID=" + id));
			case 6: return new JSONArray().put(contact).put(evaluate(o, o.getJSONArray("goods").getJSONObject(0)));
			default: return new JSONArray();
		}
	}

	private static JSONObject evaluate(JSONObject o, JSONObject goods) throws Exception {
		return act("Evaluate", 244, "OID=" + o.getLong("id") + "&itemid=" + StubServer.item(goods.getString("item")).get("itemId"));
	}

	private static JSONObject list(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		int filter = Integer.parseInt(p.getOrDefault("FilterType", "0"));
		List<JSONObject> orders = new ArrayList<JSONObject>();
		for (JSONObject o : orders(u)) {
			if (filter == 0 || o.getInt("status") == filter) {
				orders.add(o);
			}
		}
		int size = Math.max(1, Integer.parseInt(p.getOrDefault("PageSize", "20")));
		int current = Math.max(1, Integer.parseInt(p.getOrDefault("CurrentPage", "1")));
		JSONArray page = new JSONArray();
		for (int i = (current - 1) * size; i < Math.min(orders.size(), current * size); i++) {
			JSONObject o = orders.get(i);
			JSONArray products = new JSONArray();
			JSONArray goods = o.getJSONArray("goods");
			for (int g = 0; g < goods.length(); g++) {
				JSONObject item = StubServer.item(goods.getJSONObject(g).getString("item"));
				products.put(new JSONObject().put("ItemID", item.get("itemId")).put("Name", item.getString("name")).put("ImageURL", item.optString("image")));
			}
			page.put(new JSONObject().put("ID", o.getLong("id")).put("SellerUID", o.optLong("seller")).put("ShopName", o.getString("shop"))
					.put("StatusText", STATUS[o.getInt("status")]).put("TotalPrice", StubServer.price(total(o))).put("Products", products).put("Actions", actions(o)));
		}
		return StubServer.ok().put("Orders", page).put("PageCount", Math.max(1, (orders.size() + size - 1) / size));
	}

	private static JSONObject detail(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		JSONObject o = order(u, p);
		if (o == null) {
			return StubServer.reply(false, "No such order.");
		}
		JSONArray goods = new JSONArray();
		for (int g = 0; g < o.getJSONArray("goods").length(); g++) {
			JSONObject line = o.getJSONArray("goods").getJSONObject(g);
			JSONObject item = StubServer.item(line.getString("item"));
			goods.put(new JSONObject().put("GoodsID", item.get("itemId")).put("Name", item.getString("name")).put("ImageURL", item.optString("image"))
					.put("Label", line.optString("label")).put("Spec", line.optString("spec")).put("Price", StubServer.price(line.optDouble("price"))).put("Count", line.optInt("count"))
					.put("Actions", o.getInt("status") == 6 ? new JSONArray().put(evaluate(o, line)) : new JSONArray()));
		}
		JSONObject r = o.optJSONObject("receiver");
		String remark = o.optString("remark");
		return StubServer.ok().put("StatusText", "Order " + o.getLong("id") + " · " + STATUS[o.getInt("status")]).put("TotalPrice", StubServer.price(total(o))).put("Goods", goods)
				.put("Receiver", new JSONObject().put("Name", r.optString("name")).put("Phone", r.optString("phone")).put("Address", r.optString("address")))
				.put("Delivery", "Delivery: " + o.optString("delivery")).put("Remark", remark.isEmpty() ? "" : "Remark: " + remark).put("Actions", actions(o));
	}

	/** The order's shipments as tabs; with Package=k also the events of the k-th, newest first. */
	private static JSONObject logistics(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		JSONObject o = order(u, p);
		JSONArray shipments = o == null ? null : o.optJSONArray("shipments");
		if (shipments == null || shipments.length() == 0) {
			return StubServer.reply(false, "This order has not been shipped yet.");
		}
		JSONArray packages = new JSONArray();
		for (int i = 0; i < shipments.length(); i++) {
			JSONObject s = shipments.getJSONObject(i);
			packages.put(act(s.getString("carrier") + " " + s.getString("number"), 234, "OID=" + o.getLong("id") + "&Package=" + (i + 1)));
		}
		JSONArray items = new JSONArray();
		if (p.containsKey("Package")) {
			JSONObject s = shipments.getJSONObject(Integer.parseInt(p.get("Package")) - 1);
			List<JSONObject> events = new ArrayList<JSONObject>();
			for (int i = 0; i < s.getJSONArray("events").length(); i++) {
				events.add(s.getJSONArray("events").getJSONObject(i));
			}
			if (events.isEmpty()) {
				return StubServer.reply(false, s.getString("carrier") + " has no news of parcel " + s.getString("number") + " yet.");
			}
			events.sort((a, b) -> Integer.compare(a.optInt("ago"), b.optInt("ago")));
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			long now = System.currentTimeMillis();
			for (JSONObject e : events) {
				items.put(new JSONObject().put("Time", format.format(new Date(now - e.getInt("ago") * 60000L))).put("Status", e.getString("text")));
			}
		}
		return StubServer.ok().put("Packages", packages).put("Items", items);
	}

	/** Confirms the receipt of a shipped order, or cancels an unpaid one. */
	private static JSONObject action(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		JSONObject o = order(u, p);
		if (o == null) {
			return StubServer.reply(false, "No such order.");
		}
		String what = p.getOrDefault("Do", "");
		if (what.equals("Confirm") && o.getInt("status") == 5) {
			o.put("status", 6);
			return StubServer.reply(true, "Receipt confirmed. Tell others how you liked it.");
		}
		if (what.equals("Cancel") && o.getInt("status") == 3) {
			o.put("status", 7);
			return StubServer.reply(true, "The order is cancelled.");
		}
		return StubServer.reply(false, "That can't be done for this order now.");
	}
}
