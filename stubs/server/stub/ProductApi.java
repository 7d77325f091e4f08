/*
 * The stand-in's product pages: an item's details, add to cart, favourites, following a shop,
 * coupons, the comments of an item or a shop page by page, liking, approving and posting them, and
 * the item's commodity page. Products are the items of seed.json that have an "itemId"; shops and
 * comments have keys of their own. A comment has the "itemId" of its item, or 0 and the "shop"
 * that it was written to; "pics" names its pictures (keys of "pictures"); one that is "pending"
 * shows only to the shop's owner, who may approve it.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class ProductApi {
	static final int ITEM_DETAIL = 200001;
	static final int CONTENT_PAGE = 20;

	static JSONObject route(String path, Map<String, String> p) throws Exception {
		switch (path) {
			case "/weshop/item/WsItemDetails": return details(p);
			case "/weshop/order/WsShopCartAdd": return cartAdd(p);
			case "/weshop/item/WsUserFavAdd": return favourite(p, true);
			case "/weshop/item/WsUserFavRemove": return favourite(p, false);
			case "/weshop/shop/WsShopFavAdd": return follow(p, true);
			case "/weshop/shop/WsShopFavRemove": return follow(p, false);
			case "/weshop/item/WsCommentApproval": return like(p);
			case "/weshop/item/WsCommentSubmit": return submit(p);
			case "/weshop/item/WsCommentList":
			case "/weshop/shop/WsShopCommentList": return comments(p);
			case "/weshop/item/WsCommentApprove": return approve(p);
			default: return null;
		}
	}

	static JSONObject product(String itemId) throws Exception {
		JSONArray items = StubServer.data.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).optString("itemId", "-").equals(itemId)) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	static JSONObject byId(String key, long id) throws Exception {
		JSONArray list = StubServer.data.getJSONArray(key);
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getLong("id") == id) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	static int indexOf(JSONArray list, String value) {
		for (int i = 0; i < list.length(); i++) {
			if (list.optString(i).equals(value)) {
				return i;
			}
		}
		return -1;
	}

	private static JSONObject action(int type, String title, String param) throws Exception {
		return new JSONObject().put("ActionType", type).put("Title", title).put("ActionParam", param);
	}

	private static JSONObject detailAction(JSONObject item) throws Exception {
		return action(ITEM_DETAIL, item.getString("name"), "").put("SourceID", item.get("itemId").toString());
	}

	private static String avatar(long userId) {
		return "/img/avatar/" + userId + ".png";
	}

	// ---- the item's page ----

	private static JSONObject details(Map<String, String> p) throws Exception {
		JSONObject item = product(p.getOrDefault("itemId", ""));
		if (item == null) {
			return StubServer.reply(false, "No such item.");
		}
		JSONObject u = StubServer.user(p);
		String id = item.getString("id");
		long itemId = item.getLong("itemId");
		JSONArray pictures = item.has("pictures") ? item.getJSONArray("pictures") : new JSONArray().put(item.getString("image"));
		JSONArray fans = new JSONArray();
		int fanCount = 0;
		JSONArray users = StubServer.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject fan = users.getJSONObject(i);
			if (StubServer.has(fan.optJSONArray("favs"), id) && fanCount++ < 6) {
				fans.put(new JSONObject().put("ID", fan.getLong("id")).put("UserID", fan.getLong("id")).put("AvatarURL", avatar(fan.getLong("id"))));
			}
		}
		JSONObject info = new JSONObject().put("ID", itemId).put("GroupID", 1).put("Title", item.getString("name")).put("Pictures", pictures)
				.put("Favorited", u != null && StubServer.has(u.optJSONArray("favs"), id)).put("FavoriteCount", fanCount).put("FavoriteUsers", fans).put("Currency", "¥");
		if (item.has("coupon")) {
			info.put("CouponAction", action(6, "Take a coupon: " + item.getString("coupon"), "Do=TakeCoupon&ItemID=" + id));
		}

		JSONObject shop = byId("shops", item.getLong("shop"));
		String shopParam = "ShopID=" + shop.getLong("id");
		JSONObject shopInfo = new JSONObject().put("ShopID", shop.getLong("id")).put("Name", shop.getString("name")).put("OwnerUID", shop.getLong("ownerUid"))
				.put("ContactUID", shop.getLong("contactUid")).put("CartEnabled", shop.getBoolean("cartEnabled"))
				.put("Favorited", u != null && StubServer.has(shop.getJSONArray("followers"), u.getString("id")))
				.put("LinkAction", new JSONObject().put("ActionType", 2).put("Title", "All items of " + shop.getString("name")).put("PageURL", "/weshop/item/WsItemList").put("ActionParam", "Root=" + item.getString("parent")))
				.put("FavoriteAction", action(0, "", shopParam)).put("UnfavoriteAction", action(0, "", shopParam));

		JSONArray specs = item.optJSONArray("specs");
		JSONArray skus = new JSONArray();
		JSONArray seedSkus = item.optJSONArray("skus");
		for (int i = 0; seedSkus != null && i < seedSkus.length(); i++) {
			JSONObject sku = seedSkus.optJSONObject(i);
			skus.put(sku == null ? JSONObject.NULL : new JSONObject().put("SkuID", sku.getInt("skuId")).put("Stock", sku.getInt("stock")).put("Price", String.valueOf(sku.get("price"))));
		}
		JSONObject skuInfo = new JSONObject().put("FirstSpecs", specs == null ? new JSONArray() : specs.get(0)).put("SecondSpecs", specs == null ? new JSONArray() : specs.get(1))
				.put("Items", skus).put("Currency", "¥").put("Price", String.valueOf(item.get("price")));

		JSONArray latest = new JSONArray();
		JSONArray comments = StubServer.data.getJSONArray("comments");
		for (int i = comments.length() - 1; i >= 0 && latest.length() < 3; i--) {
			if (comments.getJSONObject(i).getLong("itemId") == itemId && !comments.getJSONObject(i).optBoolean("pending")) {
				latest.put(comment(comments.getJSONObject(i)));
			}
		}
		JSONObject section = new JSONObject().put("Items", latest).put("Action", action(221, "All comments", "&ItemID=" + itemId + "&ShopID=" + shop.getLong("id")));

		JSONArray related = new JSONArray();
		JSONArray items = StubServer.data.getJSONArray("items");
		for (int i = 0; i < items.length() && related.length() < 3; i++) {
			JSONObject other = items.getJSONObject(i);
			if (other.has("itemId") && other != item && other.getString("parent").equals(item.getString("parent"))) {
				related.put(new JSONObject().put("ID", other.getLong("itemId")).put("ImageURL", other.getString("image")).put("Title", other.getString("name")).put("Action", detailAction(other)));
			}
		}
		return StubServer.ok().put("Item", info).put("ShopInfo", shopInfo).put("SkuInfo", skuInfo).put("CommentSection", section).put("RelatedItems", related)
				.put("Pictures", item.optJSONArray("descPictures") == null ? new JSONArray() : item.getJSONArray("descPictures"))
				.put("ItemAction", action(CONTENT_PAGE, item.getString("name"), "ItemID=" + itemId).put("PageType", 2))
				.put("ShareAction", action(0, "Share", "ItemID=" + itemId));
	}

	private static JSONObject comment(JSONObject c) throws Exception {
		JSONArray images = new JSONArray();
		JSONArray pics = c.optJSONArray("pics");
		for (int i = 0; pics != null && i < pics.length(); i++) {
			String url = StubServer.data.getJSONObject("pictures").getJSONObject(pics.getString(i)).getString("URL");
			images.put(new JSONObject().put("URL", url).put("SourceID", pics.getString(i)));
		}
		return new JSONObject().put("Images", images).put("ID", c.getLong("id")).put("UserID", c.getLong("userId")).put("ParentID", c.getLong("userId")).put("AvatarURL", avatar(c.getLong("userId")))
				.put("Nickname", c.getString("userName")).put("Level", c.optInt("userType")).put("Content", c.getString("content")).put("Date", c.getString("time"))
				.put("LikeCount", c.getJSONArray("likes").length()).put("LikeVisible", true);
	}

	// ---- cart and favourites ----

	private static JSONObject cartAdd(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		JSONObject item = product(p.getOrDefault("ItemID", ""));
		if (item == null) {
			return StubServer.reply(false, "No such item.");
		}
		int num = Integer.parseInt(p.getOrDefault("Num", "0"));
		int skuId = Integer.parseInt(p.getOrDefault("SkuId", "-1"));
		int stock = -1;
		JSONArray skus = item.optJSONArray("skus");
		if (skus == null) {
			stock = skuId == -1 ? item.optInt("stock") : -1;
		}
		for (int i = 0; skus != null && i < skus.length(); i++) {
			if (!skus.isNull(i) && skus.getJSONObject(i).getInt("skuId") == skuId) {
				stock = skus.getJSONObject(i).getInt("stock");
			}
		}
		if (stock < 0) {
			return StubServer.reply(false, "Please choose the specification first.");
		}
		if (num < 1) {
			return StubServer.reply(false, "Please choose how many.");
		}
		JSONArray cart = u.getJSONArray("cart");
		JSONObject line = null;
		int total = num;
		for (int i = 0; i < cart.length(); i++) {
			JSONObject entry = cart.getJSONObject(i);
			total += entry.getInt("count");
			if (entry.getLong("itemId") == item.getLong("itemId") && entry.optInt("skuId", -1) == skuId) {
				line = entry;
			}
		}
		int had = line == null ? 0 : line.getInt("count");
		if (had + num > stock) {
			return StubServer.reply(false, "Only " + (stock - had) + " more in stock.");
		}
		if (line == null) {
			cart.put(new JSONObject().put("itemId", item.getLong("itemId")).put("skuId", skuId).put("count", num));
		} else {
			line.put("count", had + num);
		}
		return StubServer.reply(true, "Added to your cart.").put("Count", total);
	}

	private static JSONObject favourite(Map<String, String> p, boolean add) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		JSONObject item = product(p.getOrDefault("ItemId", ""));
		if (item == null) {
			return StubServer.reply(false, "No such item.");
		}
		JSONArray favs = u.getJSONArray("favs");
		String id = item.getString("id");
		if (StubServer.has(favs, id) == add) {
			return StubServer.reply(false, add ? "It is in your favourites already." : "It is not in your favourites.");
		}
		if (add) {
			favs.put(id);
		} else {
			favs.remove(indexOf(favs, id));
		}
		JSONObject fan = new JSONObject().put("ID", u.getLong("id")).put("UserID", u.getLong("id")).put("AvatarURL", avatar(u.getLong("id")));
		return StubServer.reply(true, add ? "Added to favourites." : "Removed from favourites.").put("Favorite", fan);
	}

	private static JSONObject follow(Map<String, String> p, boolean add) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		JSONObject shop = byId("shops", Long.parseLong(p.getOrDefault("ShopID", "0")));
		if (shop == null) {
			return StubServer.reply(false, "No such shop.");
		}
		JSONArray followers = shop.getJSONArray("followers");
		int at = indexOf(followers, u.getString("id"));
		if ((at >= 0) == add) {
			return StubServer.reply(false, add ? "You follow this shop already." : "You do not follow this shop.");
		}
		if (add) {
			followers.put(u.getInt("id"));
		} else {
			followers.remove(at);
		}
		String param = "ShopID=" + shop.getLong("id");
		return StubServer.ok().put("FavoriteAction", action(0, "", param)).put("UnfavoriteAction", action(0, "", param));
	}

	/** A server action (Do=TakeCoupon): the item's coupon goes to the user, once. */
	static JSONObject takeCoupon(JSONObject u, String id) throws Exception {
		JSONObject item = StubServer.item(id);
		if (!item.has("coupon")) {
			return StubServer.reply(false, "This item has no coupon.");
		}
		if (!u.has("coupons")) {
			u.put("coupons", new JSONArray());
		}
		if (StubServer.has(u.getJSONArray("coupons"), id)) {
			return StubServer.reply(false, "You have this coupon already.");
		}
		u.getJSONArray("coupons").put(id);
		return StubServer.reply(true, "Coupon taken: " + item.getString("coupon") + ".");
	}

	// ---- comments ----

	private static JSONObject like(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		JSONObject c = byId("comments", Long.parseLong(p.getOrDefault("commentId", "0")));
		if (c == null) {
			return StubServer.reply(false, "No such comment.");
		}
		JSONArray likes = c.getJSONArray("likes");
		if (StubServer.has(likes, u.getString("id"))) {
			return StubServer.reply(false, "You like this comment already.");
		}
		likes.put(u.getInt("id"));
		return StubServer.reply(true, "Liked.");
	}

	/** The shop that a comment was written in. */
	private static long shopOf(JSONObject c) throws Exception {
		return c.getLong("itemId") > 0 ? product(c.get("itemId").toString()).getLong("shop") : c.getLong("shop");
	}

	/** A page of the comments, newest first: of the item that ItemID names, or with ItemID=0 of all in the shop that ShopID names. */
	private static JSONObject comments(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		long itemId = Long.parseLong(p.getOrDefault("ItemID", "0"));
		long shopId = Long.parseLong(p.getOrDefault("ShopID", "0"));
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray comments = StubServer.data.getJSONArray("comments");
		for (int i = comments.length() - 1; i >= 0; i--) {
			JSONObject c = comments.getJSONObject(i);
			JSONObject shop = byId("shops", shopOf(c));
			boolean owner = u != null && shop.getLong("ownerUid") == u.getLong("id");
			if ((itemId > 0 ? c.getLong("itemId") == itemId : shop.getLong("id") == shopId) && (!c.optBoolean("pending") || owner)) {
				rows.add(comment(c).put("CanApprove", c.optBoolean("pending")));
			}
		}
		int size = Math.max(1, Integer.parseInt(p.getOrDefault("PageSize", "20")));
		int pageCount = Math.max(1, (rows.size() + size - 1) / size);
		int current = Math.min(pageCount, Math.max(1, Integer.parseInt(p.getOrDefault("CurrentPage", "1"))));
		return StubServer.ok().put("Items", new JSONArray(rows.subList((current - 1) * size, Math.min(rows.size(), current * size)))).put("PageIndex", current).put("PageCount", pageCount);
	}

	/** The shop's owner lets a pending comment show to all. */
	private static JSONObject approve(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		JSONObject c = byId("comments", Long.parseLong(p.getOrDefault("commentId", "0")));
		if (c == null) {
			return StubServer.reply(false, "No such comment.");
		}
		if (byId("shops", shopOf(c)).getLong("ownerUid") != u.getLong("id")) {
			return StubServer.reply(false, "Only the shop's owner approves its comments.");
		}
		if (!c.optBoolean("pending")) {
			return StubServer.reply(false, "This comment is approved already.");
		}
		c.put("pending", false);
		return StubServer.reply(true, "Approved.");
	}

	/** A new comment of the user's, kept; itemId 0 makes it the shop's. */
	static JSONObject addComment(JSONObject u, long itemId, String content) throws Exception {
		JSONArray comments = StubServer.data.getJSONArray("comments");
		long id = comments.length() == 0 ? 1 : comments.getJSONObject(comments.length() - 1).getLong("id") + 1;
		JSONObject c = new JSONObject().put("id", id).put("itemId", itemId).put("userId", u.getLong("id")).put("userName", u.getString("username"))
				.put("content", content).put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("likes", new JSONArray());
		comments.put(c);
		return c;
	}

	/** A comment or a reply on an item, or on a shop (ItemID=0, ShopID); with OID the evaluation of that order. */
	private static JSONObject submit(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		if (p.containsKey("OID")) {
			return ShopApi.finish(u, p.get("OID"), p.getOrDefault("itemid", ""), p.getOrDefault("Content", ""), p.getOrDefault("PicIDs", ""));
		}
		JSONObject item = product(p.getOrDefault("ItemID", ""));
		JSONObject shop = "0".equals(p.get("ItemID")) ? byId("shops", Long.parseLong(p.getOrDefault("ShopID", "0"))) : null;
		String content = p.getOrDefault("Content", "").trim();
		long replyTo = Long.parseLong(p.getOrDefault("ReplyCommentID", "0"));
		if (item == null && shop == null) {
			return StubServer.reply(false, "No such item.");
		}
		if (content.isEmpty()) {
			return StubServer.reply(false, "Please write your comment first.");
		}
		if (replyTo > 0 && byId("comments", replyTo) == null) {
			return StubServer.reply(false, "No such comment.");
		}
		JSONObject c = addComment(u, item != null ? item.getLong("itemId") : 0, content).put("replyTo", replyTo).put("replyUid", Long.parseLong(p.getOrDefault("ReplyUID", "0")));
		if (shop != null) {
			c.put("shop", shop.getLong("id"));
		}
		return StubServer.reply(true, "Posted.").put("Comment", comment(c));
	}

	// ---- the commodity page ----

	static JSONObject commodity(Map<String, String> p) throws Exception {
		JSONObject item = product(p.get("ItemID"));
		if (item == null) {
			return StubServer.reply(false, "No such item.");
		}
		JSONArray entries = new JSONArray();
		JSONArray info = item.optJSONArray("info");
		for (int i = 0; info != null && i < info.length(); i++) {
			JSONObject entry = info.getJSONObject(i);
			JSONObject row = new JSONObject().put("ImageURL", entry.getString("image")).put("Text", entry.getString("text"));
			if (entry.has("item")) {
				row.put("Action", detailAction(product(entry.get("item").toString())));
			}
			entries.put(row);
		}
		JSONObject shop = byId("shops", item.getLong("shop"));
		JSONObject page = new JSONObject().put("Title", item.getString("name"))
				.put("Images", item.has("pictures") ? item.getJSONArray("pictures") : new JSONArray().put(item.getString("image"))).put("Items", entries)
				.put("PrimaryAction", detailAction(item).put("Title", "Open the product"))
				.put("SecondaryAction", action(200010, "Visit " + shop.getString("name"), "&shopId=" + shop.getLong("id")));
		return StubServer.ok().put("Title", item.getString("name")).put("Actions", new JSONArray()).put("Commodity", page);
	}
}
