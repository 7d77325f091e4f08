/*
 * The stand-in's cart and checkout: the user's cart by shop, the confirmation of an order of the
 * cart's lines or of buy now, the freight to a receiver, and the orders that a submit creates.
 *
 * A cart line is {itemId, skuId (-1 without one), count} on the user; the app names it by its
 * CartID "<itemId>_<skuId>", several joined by commas. A confirmation is kept under its
 * OrderIdentity in the state's "drafts" (its user and lines) and can be submitted once.
 * Freight, per shop: none for virtual goods alone, free from 99 of goods; else 6 within the shop's
 * city, 8 within its province and 12 beyond, and 2 more for each piece after the first.
 * A coupon that the user took for an item (its couponValue) comes off its shop's goods, and the
 * order uses it up. A submit takes the stock, empties the cart of what it ordered and adds one
 * order a shop (see OrderApi): status 3 when there is anything to pay, else 4.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartApi {
	static JSONObject route(String path, Map<String, String> p) throws Exception {
		if (!path.matches("/weshop/order/Ws(ShopCartList|OrderCartConfirm|OrderConfirm|OrderCartYunfeiCalculator|OrderCartSubmit|OrderSubmit)")) {
			return null;
		}
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		switch (path) {
			case "/weshop/order/WsShopCartList": return cart(u);
			case "/weshop/order/WsOrderCartConfirm": return confirm(u, cartLines(u, p.getOrDefault("CartID", "")), p.getOrDefault("CartID", ""));
			case "/weshop/order/WsOrderConfirm": return buyNow(u, p);
			case "/weshop/order/WsOrderCartYunfeiCalculator": return freights(u, p);
			case "/weshop/order/WsOrderCartSubmit": return submit(u, p, cartLines(u, p.getOrDefault("CartID", "")));
			default: return submit(u, p, null);
		}
	}

	private static String key(JSONObject line) {
		return line.optLong("itemId") + "_" + line.optInt("skuId", -1);
	}

	private static List<JSONObject> list(JSONArray array) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.optJSONObject(i));
		}
		return list;
	}

	/** The user's cart lines that the CartIDs name, or null when one is in the cart no more. */
	private static List<JSONObject> cartLines(JSONObject u, String ids) throws Exception {
		List<JSONObject> lines = new ArrayList<JSONObject>();
		for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
			JSONObject found = null;
			for (JSONObject line : list(u.getJSONArray("cart"))) {
				found = key(line).equals(id) ? line : found;
			}
			if (found == null) {
				return null;
			}
			lines.add(found);
		}
		return lines;
	}

	/** A line's goods: the item, its price and specification, and what holds its stock; null without the SKU that the item needs. */
	private static JSONObject goods(JSONObject line) throws Exception {
		JSONObject item = ProductApi.product(line.optString("itemId"));
		if (item == null) {
			return null;
		}
		JSONObject g = new JSONObject().put("line", line).put("item", item).put("price", item.getDouble("price")).put("spec", "").put("stock", item);
		JSONArray skus = item.optJSONArray("skus");
		for (int k = 0; skus != null && k < skus.length(); k++) {
			JSONObject sku = skus.optJSONObject(k);
			if (sku != null && sku.getInt("skuId") == line.optInt("skuId", -1)) {
				JSONArray specs = item.getJSONArray("specs");
				int n = specs.getJSONArray(1).length();
				g.put("price", sku.getDouble("price")).put("stock", sku).put("spec", specs.getJSONArray(0).getString(k / n) + ", " + specs.getJSONArray(1).getString(k % n));
			}
		}
		return skus != null && g.get("stock") == item ? null : g;
	}

	/** The user's address with the id, or the default one when the id is null. */
	private static JSONObject receiver(JSONObject u, String id) throws Exception {
		JSONObject found = null;
		for (JSONObject a : list(UserApi.list(u, "addresses"))) {
			if (id == null ? found == null || a.optBoolean("isDefault") : a.getString("id").equals(id)) {
				found = a;
			}
		}
		return found;
	}

	/** The lines by shop, each with its goods, pieces, amount, the coupons that come off and the freight to the receiver. */
	private static List<JSONObject> shops(JSONObject u, List<JSONObject> lines, JSONObject receiver) throws Exception {
		Map<Long, JSONObject> shops = new LinkedHashMap<Long, JSONObject>();
		for (JSONObject line : lines) {
			JSONObject g = goods(line);
			JSONObject item = g.getJSONObject("item");
			JSONObject s = shops.get(item.getLong("shop"));
			if (s == null) {
				s = new JSONObject().put("shop", ProductApi.byId("shops", item.getLong("shop"))).put("goods", new JSONArray()).put("pieces", 0).put("shipped", 0)
						.put("amount", 0.0).put("discount", 0.0).put("coupons", new JSONArray());
				shops.put(item.getLong("shop"), s);
			}
			int count = line.getInt("count");
			s.getJSONArray("goods").put(g);
			s.put("pieces", s.getInt("pieces") + count).put("amount", s.getDouble("amount") + g.getDouble("price") * count);
			s.put("shipped", s.getInt("shipped") + (item.optBoolean("virtual") ? 0 : count));
			String id = item.getString("id");
			if (item.has("couponValue") && StubServer.has(u.optJSONArray("coupons"), id) && !StubServer.has(s.getJSONArray("coupons"), id)) {
				s.getJSONArray("coupons").put(id);
				s.put("discount", Math.min(s.getDouble("amount"), s.getDouble("discount") + item.getDouble("couponValue")));
			}
		}
		for (JSONObject s : shops.values()) {
			s.put("net", s.getDouble("amount") - s.getDouble("discount")).put("freight", freight(s, receiver));
		}
		return new ArrayList<JSONObject>(shops.values());
	}

	private static JSONObject freight(JSONObject s, JSONObject receiver) throws Exception {
		JSONObject freight = new JSONObject().put("Code", 0).put("Fee", 0);
		if (s.getInt("shipped") == 0) {
			return freight.put("Text", "No shipping needed");
		}
		if (receiver == null) {
			return freight.put("Code", -1).put("Text", "Choose an address first");
		}
		if (s.getDouble("net") >= 99) {
			return freight.put("Text", "Free shipping");
		}
		int city = s.getJSONObject("shop").getInt("city");
		double fee = (city == receiver.getInt("city") ? 6 : UserApi.city(city).getInt("parent") == receiver.getInt("province") ? 8 : 12) + 2 * (s.getInt("shipped") - 1);
		return freight.put("Code", 1).put("Text", "Express").put("Amount", StubServer.price(fee)).put("Fee", fee);
	}

	/** A shop's goods as the cart and the confirmation show them. */
	private static JSONObject group(JSONObject s) throws Exception {
		JSONObject shop = s.getJSONObject("shop");
		JSONArray items = new JSONArray();
		for (JSONObject g : list(s.getJSONArray("goods"))) {
			JSONObject item = g.getJSONObject("item");
			items.put(new JSONObject().put("CartID", key(g.getJSONObject("line"))).put("ItemID", item.get("itemId")).put("Name", item.getString("name")).put("Spec", g.getString("spec"))
					.put("ImageURL", item.optString("image")).put("Price", g.getDouble("price")).put("Count", g.getJSONObject("line").getInt("count")));
		}
		JSONArray coupons = new JSONArray();
		for (int i = 0; i < s.getJSONArray("coupons").length(); i++) {
			coupons.put(StubServer.item(s.getJSONArray("coupons").getString(i)).getString("coupon"));
		}
		double discount = s.getDouble("discount");
		return new JSONObject().put("ShopID", shop.getLong("id")).put("ShopName", shop.getString("name")).put("ShopIcon", "/img/shop" + shop.getLong("id") + ".png").put("Items", items)
				.put("Quantity", s.getInt("pieces")).put("Freight", s.get("freight")).put("Label", "Subtotal").put("Subtotal", s.getDouble("net")).put("Coupons", coupons)
				.put("DiscountLabel", discount > 0 ? "Coupons" : "").put("Discount", discount > 0 ? String.format("-¥%,.2f", discount) : "");
	}

	private static JSONObject cart(JSONObject u) throws Exception {
		JSONArray groups = new JSONArray();
		for (JSONObject s : shops(u, list(u.getJSONArray("cart")), null)) {
			groups.put(group(s));
		}
		return StubServer.ok().put("Currency", "¥").put("Groups", groups);
	}

	private static JSONObject drafts() throws Exception {
		if (!StubServer.data.has("drafts")) {
			StubServer.data.put("drafts", new JSONObject());
		}
		return StubServer.data.getJSONObject("drafts");
	}

	private static JSONObject confirm(JSONObject u, List<JSONObject> lines, String cartId) throws Exception {
		if (lines == null) {
			return StubServer.reply(false, "Your cart has changed. Please look at it again.");
		}
		if (lines.isEmpty()) {
			return StubServer.reply(false, "Please choose what to buy first.");
		}
		JSONObject receiver = receiver(u, null);
		String identity = "OI" + (drafts().length() + 1);
		drafts().put(identity, new JSONObject().put("user", u.getInt("id")).put("lines", new JSONArray(lines)));
		JSONArray groups = new JSONArray();
		double total = 0;
		for (JSONObject s : shops(u, lines, receiver)) {
			groups.put(group(s));
			total += s.getDouble("net");
		}
		JSONObject reply = StubServer.ok().put("OrderIdentity", identity).put("CartID", cartId).put("HasReceiver", receiver != null).put("Currency", "¥").put("GoodsTotal", total)
				.put("AddressAction", new JSONObject().put("ActionType", 210).put("Title", "Receiver addresses")).put("Groups", groups);
		return receiver == null ? reply : reply.put("Receiver", UserApi.receiver(receiver));
	}

	/** Why the lines can't be had, or null when there is stock for them all. */
	private static String outOfStock(List<JSONObject> lines) throws Exception {
		for (JSONObject line : lines) {
			JSONObject g = goods(line);
			int stock = g.getJSONObject("stock").optInt("stock");
			if (stock < line.getInt("count")) {
				return "Only " + stock + " of " + g.getJSONObject("item").getString("name") + " left.";
			}
		}
		return null;
	}

	private static JSONObject buyNow(JSONObject u, Map<String, String> p) throws Exception {
		JSONObject line = new JSONObject().put("itemId", p.getOrDefault("ItemID", "")).put("skuId", Integer.parseInt(p.getOrDefault("SkuID", "-1")))
				.put("count", Integer.parseInt(p.getOrDefault("BuyCount", "0")));
		if (goods(line) == null) {
			return StubServer.reply(false, ProductApi.product(line.getString("itemId")) == null ? "No such item." : "Please choose the specification first.");
		}
		if (line.getInt("count") < 1) {
			return StubServer.reply(false, "Please choose how many.");
		}
		String missing = outOfStock(List.of(line));
		return missing != null ? StubServer.reply(false, missing) : confirm(u, List.of(line), "");
	}

	private static JSONObject freights(JSONObject u, Map<String, String> p) throws Exception {
		List<JSONObject> lines = cartLines(u, p.getOrDefault("cartId", ""));
		JSONObject receiver = receiver(u, p.getOrDefault("receiverId", ""));
		if (lines == null || receiver == null) {
			return StubServer.reply(false, lines == null ? "Your cart has changed. Please look at it again." : "No such address.");
		}
		JSONArray freights = new JSONArray();
		for (JSONObject s : shops(u, lines, receiver)) {
			freights.put(new JSONObject().put("GoodsID", s.getJSONObject("shop").getLong("id")).put("Freight", s.get("freight")));
		}
		return StubServer.ok().put("Freights", freights);
	}

	/** Orders the lines of the cart, or of the buy-now that the OrderIdentity names. */
	private static JSONObject submit(JSONObject u, Map<String, String> p, List<JSONObject> lines) throws Exception {
		JSONObject draft = drafts().optJSONObject(p.getOrDefault("OrderIdentity", ""));
		if (draft == null || draft.getInt("user") != u.getInt("id") || draft.optBoolean("used")) {
			return StubServer.reply(false, "This order has been submitted already.");
		}
		lines = p.containsKey("CartID") ? lines : list(draft.getJSONArray("lines"));
		if (lines == null || lines.isEmpty()) {
			return StubServer.reply(false, "Your cart has changed. Please look at it again.");
		}
		JSONObject receiver = receiver(u, p.getOrDefault("ReceiverId", ""));
		if (receiver == null) {
			return StubServer.reply(false, "Please choose the receiver's address.");
		}
		String missing = outOfStock(lines);
		if (missing != null) {
			return StubServer.reply(false, missing);
		}
		draft.put("used", true);
		JSONArray orders = StubServer.data.getJSONArray("orders");
		long id = 0;
		for (JSONObject o : list(orders)) {
			id = Math.max(id, o.getLong("id"));
		}
		List<JSONObject> shops = shops(u, lines, receiver);
		StringBuilder tids = new StringBuilder();
		boolean pay = false;
		long seller = 0;
		for (JSONObject s : shops) {
			JSONObject shop = s.getJSONObject("shop");
			JSONArray goods = new JSONArray();
			for (JSONObject g : list(s.getJSONArray("goods"))) {
				JSONObject line = g.getJSONObject("line");
				g.getJSONObject("stock").put("stock", g.getJSONObject("stock").getInt("stock") - line.getInt("count"));
				goods.put(new JSONObject().put("item", g.getJSONObject("item").getString("id")).put("spec", g.getString("spec")).put("label", "").put("price", g.getDouble("price")).put("count", line.getInt("count")));
				JSONArray cart = u.getJSONArray("cart");
				for (int i = cart.length() - 1; i >= 0; i--) {
					if (cart.get(i) == line) {
						cart.remove(i);
					}
				}
			}
			for (int i = 0; i < s.getJSONArray("coupons").length(); i++) {
				u.getJSONArray("coupons").remove(ProductApi.indexOf(u.getJSONArray("coupons"), s.getJSONArray("coupons").getString(i)));
			}
			double fee = s.getJSONObject("freight").getDouble("Fee");
			boolean due = s.getDouble("net") + fee > 0;
			seller = shop.getLong("contactUid");
			JSONObject to = new JSONObject().put("name", receiver.getString("receiverName")).put("phone", receiver.getString("mobileNumber"))
					.put("address", p.getOrDefault("Address", UserApi.receiver(receiver).getString("FullAddress"))).put("postCode", p.getOrDefault("ZipCode", receiver.getString("postCode")));
			orders.put(new JSONObject().put("id", ++id).put("user", u.getInt("id")).put("shop", shop.getString("name")).put("seller", seller).put("status", due ? 3 : 4).put("goods", goods)
					.put("freight", fee).put("discount", s.getDouble("discount")).put("receiver", to).put("delivery", "Express").put("remark", p.getOrDefault("sellerComment_" + shop.getLong("id"), "")));
			tids.append(tids.length() > 0 ? "," : "").append(id);
			pay |= due;
		}
		return StubServer.reply(true, "Your order is placed.").put("NeedPay", pay).put("TIDs", tids.toString()).put("PayTypes", pay ? StubServer.data.getJSONArray("payTypes") : new JSONArray())
				.put("ToUID", shops.size() == 1 ? seller : 0);
	}
}
