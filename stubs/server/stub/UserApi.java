/*
 * The stand-in's user pages: the user center, a user's home with its products and posts page by
 * page, following, the user's receiver addresses and the regions of the city picker, all against
 * the users and cities of the state.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserApi {
	static JSONObject route(String path, Map<String, String> p) throws Exception {
		switch (path) {
			case "/weshop/user/WsUserInfo": return userInfo(p);
			case "/weshop/user/WsHomePage": return homePage(p);
			case "/weshop/user/WsFollowAdd": return follow(p, true);
			case "/weshop/user/WsFollowCancel": return follow(p, false);
			case "/weshop/user/WsReceiverList": return receivers(p);
			case "/weshop/user/WsReceiverAdd": return saveReceiver(p, null);
			case "/weshop/user/WsReceiverEdit": return editReceiver(p);
			case "/weshop/user/WsReceiverDelete": return deleteReceiver(p);
			case "/weshop/user/WsCityList": return cities(p);
			default: return null;
		}
	}

	/** The user's array under the key, made empty if the user has none yet. */
	static JSONArray list(JSONObject u, String key) throws Exception {
		if (!u.has(key)) {
			u.put(key, new JSONArray());
		}
		return u.getJSONArray(key);
	}

	private static JSONObject byId(int id) {
		JSONArray users = StubServer.data.optJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.optJSONObject(i).optInt("id") == id) {
				return users.optJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject person(JSONObject u) throws Exception {
		return new JSONObject().put("UserID", u.getInt("id")).put("Name", u.getString("username")).put("AvatarURL", u.optString("avatar"));
	}

	private static int fans(JSONObject u) throws Exception {
		int count = 0;
		JSONArray users = StubServer.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			count += StubServer.has(users.getJSONObject(i).optJSONArray("follows"), u.getString("id")) ? 1 : 0;
		}
		return count;
	}

	private static JSONObject userInfo(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		JSONObject info = new JSONObject(StubServer.data.getJSONObject("userCenter").toString()).put("User", person(u))
				.put("Subtitle", "Following " + list(u, "follows").length() + " · Fans " + fans(u));
		info.getJSONObject("SecondField").put("Text", Integer.toString(list(u, "favs").length()));
		return StubServer.ok().put("UserInfo", info);
	}

	/** The profile of the user that hpUid names, and one page of the list that kid names: 1 products, 2 products one to an entry, 3 posts. */
	private static JSONObject homePage(Map<String, String> p) throws Exception {
		JSONObject home = byId(Integer.parseInt("0" + p.getOrDefault("hpUid", "").trim()));
		if (home == null) {
			return StubServer.reply(false, "No such user.");
		}
		JSONObject caller = StubServer.user(p);
		boolean followed = caller != null && StubServer.has(caller.optJSONArray("follows"), home.getString("id"));
		JSONObject profile = new JSONObject().put("User", person(home)).put("Followed", followed).put("FansCount", fans(home))
				.put("FollowCount", list(home, "follows").length());
		if (followed) {
			profile.put("FollowID", caller.getInt("id") + "-" + home.getInt("id"));
		}
		List<Object> rows = new ArrayList<Object>();
		String kid = p.getOrDefault("kid", "1");
		JSONArray source = list(home, kid.equals("3") ? "posts" : "products");
		for (int i = 0; i < source.length(); i++) {
			if (kid.equals("3")) {
				rows.add(new JSONObject(source.getJSONObject(i).toString()).put("Author", person(home)));
			} else {
				JSONObject item = StubServer.item(source.getString(i));
				JSONObject product = new JSONObject().put("Title", item.getString("name")).put("Price", StubServer.price(item.getDouble("price"))).put("Pics", new JSONArray().put(item.optString("image")))
						.put("Action", new JSONObject().put("ActionType", 7).put("Title", item.getString("name")).put("ActionParam", "ItemID=" + item.getString("id")));
				rows.add(kid.equals("2") ? new JSONObject().put("Type", 2).put("Author", person(home)).put("Detail", new JSONObject().put("Products", new JSONArray().put(product))) : product);
			}
		}
		int size = Math.max(1, Integer.parseInt(p.getOrDefault("PageSize", "20")));
		int page = Math.max(1, Integer.parseInt(p.getOrDefault("CurrentPage", "1")));
		JSONArray shown = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
			shown.put(rows.get(i));
		}
		return StubServer.ok().put("Profile", profile).put("CurrentPage", page).put("PageCount", Math.max(1, (rows.size() + size - 1) / size))
				.put(kid.equals("1") ? "Products" : "Items", shown);
	}

	private static JSONObject follow(Map<String, String> p, boolean add) throws Exception {
		JSONObject u = StubServer.user(p);
		JSONObject other = byId(Integer.parseInt("0" + p.getOrDefault("Uid", "").trim()));
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		if (other == null || other == u) {
			return StubServer.reply(false, other == null ? "No such user." : "You can't follow yourself.");
		}
		JSONArray follows = list(u, "follows");
		for (int i = follows.length() - 1; i >= 0; i--) {
			if (follows.getString(i).equals(other.getString("id"))) {
				follows.remove(i);
			}
		}
		if (add) {
			follows.put(other.getInt("id"));
			return StubServer.reply(true, "Followed.").put("FollowID", u.getInt("id") + "-" + other.getInt("id"));
		}
		return StubServer.reply(true, "Unfollowed.");
	}

	static JSONObject city(int id) throws Exception {
		JSONArray cities = StubServer.data.getJSONArray("cities");
		for (int i = 0; i < cities.length(); i++) {
			if (cities.getJSONObject(i).getInt("id") == id) {
				return cities.getJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject cities(Map<String, String> p) throws Exception {
		int parent = Integer.parseInt("0" + p.getOrDefault("ParentID", "").trim());
		if (city(parent) == null) {
			return StubServer.reply(false, "No such region.");
		}
		JSONArray children = new JSONArray();
		JSONArray cities = StubServer.data.getJSONArray("cities");
		for (int i = 0; i < cities.length(); i++) {
			if (cities.getJSONObject(i).getInt("parent") == parent) {
				children.put(new JSONObject().put("ID", cities.getJSONObject(i).getInt("id")).put("Name", cities.getJSONObject(i).getString("name")));
			}
		}
		return StubServer.ok().put("Cities", children);
	}

	private static JSONObject receivers(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		JSONArray rows = new JSONArray();
		JSONArray addresses = list(u, "addresses");
		for (int i = 0; i < addresses.length(); i++) {
			rows.put(receiver(addresses.getJSONObject(i)));
		}
		return StubServer.ok().put("Receivers", rows);
	}

	/** An address as the app reads a receiver. */
	static JSONObject receiver(JSONObject a) throws Exception {
		String full = city(a.getInt("province")).getString("name") + " " + city(a.getInt("city")).getString("name") + " " + city(a.getInt("district")).getString("name") + " " + a.getString("address");
		return new JSONObject().put("ReceiverID", a.getInt("id")).put("Province", a.getInt("province")).put("City", a.getInt("city")).put("District", a.getInt("district"))
				.put("Address", a.getString("address")).put("FullAddress", full).put("ReceiverName", a.getString("receiverName")).put("MobileNumber", a.getString("mobileNumber"))
				.put("PostCode", a.getString("postCode")).put("IsDefault", a.getBoolean("isDefault"));
	}

	private static JSONObject editReceiver(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		JSONArray addresses = u != null ? list(u, "addresses") : new JSONArray();
		for (int i = 0; i < addresses.length(); i++) {
			if (addresses.getJSONObject(i).getString("id").equals(p.getOrDefault("ReceiverID", ""))) {
				return saveReceiver(p, addresses.getJSONObject(i));
			}
		}
		return u == null ? StubServer.notLoggedIn() : StubServer.reply(false, "No such address.");
	}

	/** Checks and stores the form in the address, or in a new one; the default address is the only one. */
	private static JSONObject deleteReceiver(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		JSONArray addresses = u != null ? list(u, "addresses") : new JSONArray();
		for (int i = 0; i < addresses.length(); i++) {
			if (addresses.getJSONObject(i).getString("id").equals(p.getOrDefault("ReceiverID", ""))) {
				addresses.remove(i);
				return StubServer.reply(true, "Deleted.");
			}
		}
		return u == null ? StubServer.notLoggedIn() : StubServer.reply(false, "No such address.");
	}

	private static JSONObject saveReceiver(Map<String, String> p, JSONObject a) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		JSONObject district = city(Integer.parseInt("0" + p.getOrDefault("District", "")));
		JSONObject town = district != null ? city(district.getInt("parent")) : null;
		if (town == null || !town.getString("id").equals(p.get("City")) || !town.getString("parent").equals(p.get("Province"))) {
			return StubServer.reply(false, "Please choose the province, city and district.");
		}
		for (String field : new String[] {"address", "receiverName", "mobileNumber"}) {
			if (p.getOrDefault(field, "").trim().isEmpty()) {
				return StubServer.reply(false, "Please fill in the street, the receiver and the mobile number.");
			}
		}
		JSONArray addresses = list(u, "addresses");
		boolean isDefault = Boolean.parseBoolean(p.get("IsDefault")) || a == null && addresses.length() == 0;
		if (a == null) {
			int id = 0;
			JSONArray users = StubServer.data.getJSONArray("users");
			for (int i = 0; i < users.length(); i++) {
				JSONArray others = list(users.getJSONObject(i), "addresses");
				for (int j = 0; j < others.length(); j++) {
					id = Math.max(id, others.getJSONObject(j).getInt("id"));
				}
			}
			a = new JSONObject().put("id", id + 1);
			addresses.put(a);
		}
		for (int i = 0; isDefault && i < addresses.length(); i++) {
			addresses.getJSONObject(i).put("isDefault", false);
		}
		a.put("province", Integer.parseInt(p.get("Province"))).put("city", Integer.parseInt(p.get("City"))).put("district", district.getInt("id")).put("address", p.get("address"))
				.put("receiverName", p.get("receiverName")).put("mobileNumber", p.get("mobileNumber")).put("postCode", p.getOrDefault("postCode", "")).put("isDefault", isDefault);
		return StubServer.reply(true, "Saved.").put("ReceiverID", a.getInt("id"));
	}
}
