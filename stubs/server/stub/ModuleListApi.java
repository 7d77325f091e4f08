/*
 * The server stand-in's list modules: image grids and the gallery over the catalogue, the stores
 * on the map, and the shake.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ModuleListApi {
	static JSONObject route(String path, Map<String, String> p) throws Exception {
		switch (path) {
			case "/weshop/item/WsItemGrid": return grid(p);
			case "/weshop/map/WsStoreList": return stores(p);
			case "/weshop/app/WsShake": return shake(p);
			default: return null;
		}
	}

	/**
	 * A category's page: at the root its categories as list items that open their products, in a
	 * category its products as map items whose default action keeps them in the favourites. The
	 * root's categories are the tabs, the one asked for marked.
	 */
	private static JSONObject grid(Map<String, String> p) throws Exception {
		String cat = p.getOrDefault("Cat", "");
		JSONObject category = StubServer.item(cat);
		if (!cat.isEmpty() && category == null) {
			JSONObject reply = StubServer.reply(false, "No such category.");
			JSONObject catalog = new JSONObject().put("Title", "Catalog").put("ActionType", 2).put("PageURL", "/weshop/item/WsItemList").put("ActionParam", "Root=");
			reply.getJSONObject("StatusInfo").put("Actions", new JSONArray().put(catalog));
			return reply;
		}
		JSONArray tabs = new JSONArray();
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray items = StubServer.data.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			String id = item.getString("id");
			if (item.getString("parent").isEmpty()) {
				tabs.put(new JSONObject().put("Title", item.getString("name")).put("PageURL", "/weshop/item/WsItemGrid").put("ActionParam", "Cat=" + id).put("IconType", id.equals(cat) ? 11 : 10));
			}
			if (cat.isEmpty() && item.getString("parent").isEmpty()) {
				rows.add(new JSONObject().put("ID", id).put("ImageURL", item.optString("image")).put("Description", item.getString("name")).put("URL", "Cat=" + id));
			} else if (!cat.isEmpty() && item.getString("parent").equals(cat)) {
				JSONObject fav = new JSONObject().put("Title", "Favourite").put("ActionType", 6).put("IsDefault", true).put("ActionParam", "Do=AddFav&ItemID=" + id);
				rows.add(new JSONObject().put("ImageURL", item.optString("image")).put("Location", new JSONObject().put("Title", item.getString("name"))).put("Actions", new JSONArray().put(fav)));
			}
		}
		JSONObject reply = paged(rows, p, cat.isEmpty() ? "ListItems" : "MapItems");
		return reply.put("Title", cat.isEmpty() ? "Categories" : category.getString("name")).put("ActionItems", tabs);
	}

	/** The page that CurrentPage and PageSize (20 unless given) ask for, under the key, with the page count. */
	private static JSONObject paged(List<JSONObject> rows, Map<String, String> p, String key) throws Exception {
		int size = Math.max(1, Integer.parseInt(p.getOrDefault("PageSize", "20")));
		int current = Math.max(1, Integer.parseInt(p.getOrDefault("CurrentPage", "1")));
		JSONArray page = new JSONArray();
		for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
			page.put(rows.get(i));
		}
		int total = Math.max(1, (rows.size() + size - 1) / size);
		return StubServer.ok().put(key, page).put("Paging", new JSONObject().put("Total", total));
	}

	/** The stores as map items; each one's default action opens its card (action type 16). */
	private static JSONObject stores(Map<String, String> p) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray stores = StubServer.data.getJSONArray("stores");
		for (int i = 0; i < stores.length(); i++) {
			JSONObject s = stores.getJSONObject(i);
			JSONObject location = new JSONObject().put("Latitude", s.getString("lat")).put("Longitude", s.getString("lng")).put("Title", s.getString("name"))
					.put("ImageURL", s.getString("image")).put("Address", s.getString("address")).put("Description", s.getString("description")).put("Phone", s.getString("phone"));
			JSONObject card = new JSONObject().put("Title", "Store card").put("ActionType", 16).put("IsDefault", true);
			rows.add(new JSONObject().put("ImageURL", s.getString("image")).put("Location", location).put("Actions", new JSONArray().put(card)));
		}
		return paged(rows, p, "MapItems").put("Title", "Stores");
	}

	/** Each shake brings the user the next product in turn, which they may keep in their favourites. */
	private static JSONObject shake(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		List<JSONObject> products = new ArrayList<JSONObject>();
		JSONArray items = StubServer.data.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).has("price")) {
				products.add(items.getJSONObject(i));
			}
		}
		int shakes = u.optInt("shakes");
		u.put("shakes", shakes + 1);
		JSONObject item = products.get(shakes % products.size());
		String id = item.getString("id");
		JSONObject fav = new JSONObject().put("Title", "Favourite").put("ActionType", 6).put("ActionParam", "Do=AddFav&ItemID=" + id);
		JSONObject row = new JSONObject().put("ID", id).put("ImageURL", item.optString("image")).put("Description", "<b>" + item.getString("name") + "</b><br/>¥" + item.getInt("price")).put("Actions", new JSONArray().put(fav));
		return StubServer.ok().put("Title", "Shake").put("ListItems", new JSONArray().put(row));
	}
}
