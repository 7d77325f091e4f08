/*
 * The stand-in's shops and evaluations: a shop's home with its categories, the search of its items
 * by category and keyword page by page, the upload of an evaluation's pictures (kept in
 * "pictures", the bytes in Base64) and the evaluation that finishes an order. A shop's seed entry
 * gives its "logo", "description" and "categories" ({id, name, parent}: the items under that
 * parent); its items are those whose "shop" is its id.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves four shop paths and gives null for any other path. The shop home and the item search both
 * find the shop with ProductApi.byId. The id is read with "0" put in front, so a missing id parses
 * as zero. The search keeps the seed items of that shop, then those under the chosen category's
 * parent, then those whose lowercased names contain the keywords, and cuts out a 1-based page. The
 * upload takes the first file part of the raw multipart text as ISO-8859-1 bytes and stores them
 * under an id of "up" plus the count of stored pictures plus one. The evaluation can list those
 * ids only if the caller owns the pictures, so the upload comes first. The evaluation then adds
 * the comment through ProductApi.addComment and moves the order from status 6 to status 8,
 * changing the seed data in place.
 */
final class ShopApi {
	static JSONObject route(String path, Map<String, String> p) throws Exception {
		switch (path) {
			case "/weshop/shop/wsindex": return home(p);
			case "/weshop/shop/WsSearchItems": return search(p);
			case "/api/PicUpload": return upload(p);
			case "/weshop/order/WsOrderFinish": return finish(p);
			default: return null;
		}
	}

	private static JSONObject home(Map<String, String> p) throws Exception {
		JSONObject shop = ProductApi.byId("shops", Long.parseLong("0" + p.getOrDefault("shopId", "").trim()));
		if (shop == null) {
			return StubServer.reply(false, "No such shop.");
		}
		long id = shop.getLong("id");
		JSONArray categories = new JSONArray();
		JSONArray seed = shop.optJSONArray("categories");
		for (int i = 0; seed != null && i < seed.length(); i++) {
			categories.put(new JSONObject().put("ID", seed.getJSONObject(i).getLong("id")).put("Name", seed.getJSONObject(i).getString("name")).put("Children", new JSONArray()));
		}
		JSONObject comments = new JSONObject().put("ActionType", 222).put("Title", "Comments of " + shop.getString("name")).put("ActionParam", "&ItemID=0&ShopID=" + id);
		JSONObject info = new JSONObject().put("Name", shop.getString("name")).put("LogoURL", shop.optString("logo")).put("Description", shop.optString("description"))
				.put("QueryString", "ShopID=" + id).put("CommentAction", comments);
		return StubServer.ok().put("ShopInfo", info).put("Categories", categories);
	}

	/** A page of the shop's items of the category (cid, 0 for all) whose names hold the keywords. */
	private static JSONObject search(Map<String, String> p) throws Exception {
		JSONObject shop = ProductApi.byId("shops", Long.parseLong("0" + p.getOrDefault("ShopID", "").trim()));
		if (shop == null) {
			return StubServer.reply(false, "No such shop.");
		}
		long cid = Long.parseLong(p.getOrDefault("cid", "0"));
		String parent = null;
		JSONArray categories = shop.optJSONArray("categories");
		for (int i = 0; categories != null && i < categories.length(); i++) {
			if (categories.getJSONObject(i).getLong("id") == cid) {
				parent = categories.getJSONObject(i).getString("parent");
			}
		}
		if (cid != 0 && parent == null) {
			return StubServer.reply(false, "No such category.");
		}
		String keywords = p.getOrDefault("keywords", "").trim().toLowerCase();
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray items = StubServer.data.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (item.optLong("shop") == shop.getLong("id") && (parent == null || item.getString("parent").equals(parent)) && item.getString("name").toLowerCase().contains(keywords)) {
				found.add(new JSONObject().put("Title", item.getString("name")).put("Pics", new JSONArray().put(item.optString("image"))).put("Price", StubServer.price(item.getDouble("price")))
						.put("Action", new JSONObject().put("ActionType", ProductApi.ITEM_DETAIL).put("SourceID", item.get("itemId").toString())));
			}
		}
		int size = Math.max(1, Integer.parseInt(p.getOrDefault("PageSize", "20")));
		int current = Math.max(1, Integer.parseInt(p.getOrDefault("CurrentPage", "1")));
		return StubServer.ok().put("Items", new JSONArray(found.subList(Math.min(found.size(), (current - 1) * size), Math.min(found.size(), current * size))))
				.put("PageCount", Math.max(1, (found.size() + size - 1) / size)).put("ItemCount", found.size());
	}

	/** Keeps the picture of a multipart upload, and answers its id and the form field it came in. */
	private static JSONObject upload(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		String body = p.getOrDefault("Multipart", "");
		Matcher part = Pattern.compile("name=\"([^\"]*)\"; filename=\"[^\"]*\"[^\\n]*\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n").matcher(body);
		if (!part.find()) {
			return StubServer.reply(false, "No picture came.");
		}
		byte[] bytes = body.substring(part.end(), body.indexOf("\r\n--", part.end())).getBytes("ISO-8859-1");
		if (bytes.length == 0) {
			return StubServer.reply(false, "The picture is empty.");
		}
		JSONObject pictures = StubServer.data.getJSONObject("pictures");
		String id = "up" + (pictures.length() + 1);
		String url = "/img/upload/" + id + ".jpg";
		pictures.put(id, new JSONObject().put("URL", url).put("Owner", u.getLong("id")).put("Data", Base64.getEncoder().encodeToString(bytes)));
		return StubServer.ok().put("Name", part.group(1)).put("Pics", new JSONArray().put(new JSONObject().put("PicID", id).put("URL", url)));
	}

	private static JSONObject finish(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		return finish(u, p.getOrDefault("OID", ""), p.getOrDefault("itemid", ""), p.getOrDefault("msg", ""), p.getOrDefault("PicIds", ""));
	}

	/** The evaluation of an item of the user's received order: it becomes the item's comment, and the order is done. */
	static JSONObject finish(JSONObject u, String orderId, String itemId, String text, String picIds) throws Exception {
		JSONObject order = OrderApi.order(u, Map.of("OID", orderId));
		if (order == null) {
			return StubServer.reply(false, "No such order.");
		}
		if (order.getInt("status") != 6) {
			return StubServer.reply(false, "This order can't be evaluated now.");
		}
		JSONObject item = ProductApi.product(itemId);
		JSONArray goods = order.getJSONArray("goods");
		boolean ordered = false;
		for (int i = 0; item != null && i < goods.length(); i++) {
			ordered |= goods.getJSONObject(i).getString("item").equals(item.getString("id"));
		}
		if (!ordered) {
			return StubServer.reply(false, "That item is not in this order.");
		}
		JSONArray pics = new JSONArray();
		for (String id : picIds.split(",")) {
			JSONObject picture = StubServer.data.getJSONObject("pictures").optJSONObject(id);
			if (id.length() > 0 && (picture == null || picture.optLong("Owner") != u.getLong("id"))) {
				return StubServer.reply(false, "No such picture.");
			}
			if (id.length() > 0) {
				pics.put(id);
			}
		}
		if (text.trim().isEmpty() && pics.length() == 0) {
			return StubServer.reply(false, "Please write your evaluation first.");
		}
		ProductApi.addComment(u, item.getLong("itemId"), text.trim()).put("pics", pics).put("order", order.getLong("id"));
		order.put("status", 8);
		return StubServer.reply(true, "Thank you for your evaluation.");
	}
}
