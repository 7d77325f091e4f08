/*
 * Stand-in for the shop's HTTP server, which can't be had: it answers the app's calls on
 * 127.0.0.1 from state kept in memory, seeded from seed.json beside this file. Started
 * in-process by AppRun and by the tests.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StubServer {
	private static final String DIR = "stubs/server/";
	private static HttpServer server;
	private static volatile boolean down;
	/** The whole state: users, items, pages ... as seed.json gives them, changed by the calls. */
	public static JSONObject data;

	/** Starts the server on the port, or resets its state if it runs already. */
	public static synchronized void start(int port) throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(DIR + "seed.json")), "UTF-8"));
		down = false;
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", StubServer::handle);
			server.setExecutor(Executors.newFixedThreadPool(4, r -> new Thread(r, "stub-server")));
			server.start();
			OptionsApi.push(port + 1);
		}
	}

	/** The handlers of each area's calls, in files beside this one: each answers its own paths and null for others. */
	interface Area {
		JSONObject route(String path, Map<String, String> p) throws Exception;
	}

	private static final Area[] AREAS = {
		AccountApi::route,
		ProductApi::route,
		ModuleListApi::route,
		ContentApi::route,
		OrderApi::route,
		OptionsApi::route,
		FormApi::route,
		UserApi::route,
		PayApi::route,
		CartApi::route,
		SocialApi::route,
		ShopApi::route,
	};

	/** The address that the server answers at, for links in the pages it serves. */
	static String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** While down, every call fails as an unreachable server would. */
	public static void setDown(boolean isDown) {
		down = isDown;
	}

	private static void handle(HttpExchange exchange) {
		try {
			byte[] body;
			int code = 200;
			String type = "application/json; charset=utf-8";
			String path = exchange.getRequestURI().getPath();
			if (down) {
				code = 503;
				body = new byte[0];
			} else if (path.startsWith("/web/")) {
				body = Files.readAllBytes(Paths.get(DIR + path.substring(1)));
				type = "text/html; charset=utf-8";
			} else if (path.startsWith("/img/")) {
				body = Files.readAllBytes(Paths.get(DIR + "placeholder.png"));
				type = "image/png";
			} else if (path.startsWith("/umspaysh/")) {
				body = PayApi.plugin();
				type = "application/vnd.android.package-archive";
			} else if (path.startsWith("/media/")) {
				body = FormApi.media(path);
				code = body != null ? 200 : 404;
				body = body != null ? body : new byte[0];
				type = "audio/wav";
			} else {
				Map<String, String> params = params(exchange);
				JSONObject reply;
				synchronized (StubServer.class) {
					reply = route(path.replaceAll("\\.[a-z]+$", ""), params);
				}
				if (reply == null) {
					code = 404;
					body = new byte[0];
				} else {
					body = reply.toString().getBytes("UTF-8");
				}
			}
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
			if (body.length > 0) {
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			exchange.close();
		}
	}

	private static JSONObject route(String path, Map<String, String> p) throws Exception {
		switch (path) {
			case "/passport/UserRegAuto": return registerAuto(p);
			case "/weshop/app/WsMainInfo": return mainInfo(p);
			case "/weshop/order/WsShopCartListSimple": return cartCount(p);
			case "/weshop/module/WsModulePage": return modulePage(p);
			case "/weshop/item/WsItemList": return itemList(p);
			case "/weshop/item/WsItemFavList": return favList(p);
			case "/weshop/app/WsAction": return action(p);
			default:
				for (Area area : AREAS) {
					JSONObject reply = area.route(path, p);
					if (reply != null) {
						return reply;
					}
				}
				return null;
		}
	}

	// ---- replies ----

	static JSONObject ok() throws Exception {
		return reply(true, "");
	}

	static JSONObject reply(boolean success, String message) throws Exception {
		JSONObject status = new JSONObject().put("Success", success).put("Message", message).put("Title", "").put("ReturnCode", success ? "0" : "1").put("NoRetry", false).put("Actions", new JSONArray());
		return new JSONObject().put("StatusInfo", status);
	}

	/** An amount as the app shows prices: the currency symbol and the value in two decimals. */
	static JSONObject price(double amount) throws Exception {
		return new JSONObject().put("Symbol", "¥").put("Value", String.format("%,.2f", amount));
	}

	/** The user whose login string the call carries, or null. */
	static JSONObject user(Map<String, String> p) {
		JSONArray users = data.optJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject u = users.optJSONObject(i);
			if (u.optString("loginStr").length() > 0 && u.optString("loginStr").equals(p.get("LoginStr"))) {
				return u;
			}
		}
		return null;
	}

	static JSONObject notLoggedIn() throws Exception {
		return reply(false, "Please log in first.");
	}

	// ---- start and main screen ----

	private static JSONObject registerAuto(Map<String, String> p) throws Exception {
		String name = "user" + (1000 + data.getJSONArray("users").length());
		String password = Integer.toString(100000 + (int) (Math.random() * 900000));
		JSONObject u = newUser(name, password).put("device", p.getOrDefault("DevName", ""));
		return reply(true, "").put("LoginStr", u.getString("loginStr")).put("UserName", name).put("Password", password);
	}

	/** A new account with a new login string, added to the users. */
	static JSONObject newUser(String name, String password) throws Exception {
		JSONArray users = data.getJSONArray("users");
		JSONObject u = new JSONObject().put("id", users.length() + 1).put("username", name).put("password", password)
				.put("loginStr", UUID.randomUUID().toString()).put("cart", new JSONArray()).put("favs", new JSONArray()).put("hidden", new JSONArray());
		users.put(u);
		return u;
	}

	private static JSONObject mainInfo(Map<String, String> p) throws Exception {
		JSONObject main = data.getJSONObject("main");
		return ok().put("Groups", main.getJSONArray("groups")).put("Splash", main.getJSONObject("splash")).put("HideAccount", main.optBoolean("hideAccount"))
				.put("SourceID", main.optString("sourceId")).put("SecondSourceID", main.optString("secondSourceId")).put("WebURL", main.optString("webUrl"));
	}

	private static JSONObject cartCount(Map<String, String> p) throws Exception {
		JSONObject u = user(p);
		if (u == null) {
			return notLoggedIn();
		}
		int count = 0;
		JSONArray cart = u.getJSONArray("cart");
		for (int i = 0; i < cart.length(); i++) {
			count += cart.getJSONObject(i).getInt("count");
		}
		return ok().put("Count", count);
	}

	// ---- module pages and item lists ----

	private static JSONObject modulePage(Map<String, String> p) throws Exception {
		JSONObject page = data.getJSONObject("pages").optJSONObject(p.getOrDefault("PageID", ""));
		if (page == null) {
			return reply(false, "No such page.");
		}
		if (page.has("Denied")) {
			JSONObject reply = reply(false, page.getString("Denied"));
			reply.getJSONObject("StatusInfo").put("Actions", page.getJSONArray("Actions"));
			return reply;
		}
		return ok().put("Title", page.getString("Title")).put("Modules", page.getJSONArray("Modules"));
	}

	static JSONObject item(String id) throws Exception {
		JSONArray items = data.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			if (items.optJSONObject(i).optString("id").equals(id)) {
				return items.optJSONObject(i);
			}
		}
		return null;
	}

	static boolean has(JSONArray ids, String id) {
		for (int i = 0; ids != null && i < ids.length(); i++) {
			if (ids.optString(i).equals(id)) {
				return true;
			}
		}
		return false;
	}

	/** One page of rows, with a "more" row after it when pages follow. */
	static JSONObject page(List<JSONObject> rows, Map<String, String> p) throws Exception {
		int size = Math.max(1, Integer.parseInt(p.getOrDefault("PageSize", "20")));
		int current = Math.max(1, Integer.parseInt(p.getOrDefault("CurrentPage", "1")));
		int pageCount = Math.max(1, (rows.size() + size - 1) / size);
		JSONArray page = new JSONArray();
		for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
			page.put(rows.get(i));
		}
		if (current < pageCount) {
			page.put(new JSONObject().put("Kind", "text").put("Description", "Load more…"));
		}
		return ok().put("Items", page).put("PageCount", pageCount);
	}

	/** An item as a list row: a category opens its children, a product offers its actions. */
	private static JSONObject row(JSONObject item, JSONObject user, String parent) throws Exception {
		String id = item.getString("id");
		boolean fav = user != null && has(user.optJSONArray("favs"), id);
		String text = "<b>" + item.getString("name") + (fav ? " ★" : "") + "</b>" + (item.has("price") ? "<br/>¥" + item.getInt("price") : "");
		JSONArray actions = new JSONArray();
		if (item.has("itemId")) {
			actions.put(new JSONObject().put("Title", "Details").put("ActionType", ProductApi.ITEM_DETAIL).put("SourceID", item.get("itemId").toString()));
		}
		if (item.has("price")) {
			actions.put(new JSONObject().put("Title", "Favourite").put("ActionType", 6).put("ActionParam", "Do=AddFav&ItemID=" + id + "&ParentID=" + parent));
			actions.put(new JSONObject().put("Title", "Hide").put("ActionType", 6).put("ActionID", 402).put("ActionParam", "Do=Hide&ItemID=" + id));
		}
		return new JSONObject().put("ID", id).put("ImageURL", item.optString("image")).put("Description", text).put("Actions", actions);
	}

	private static List<JSONObject> children(String parent, JSONObject user) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray items = data.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (item.getString("parent").equals(parent) && (user == null || !has(user.optJSONArray("hidden"), item.getString("id")))) {
				rows.add(row(item, user, parent));
			}
		}
		return rows;
	}

	private static JSONObject itemList(Map<String, String> p) throws Exception {
		String parent = p.getOrDefault("ParentID", "");
		return page(children(parent.isEmpty() ? p.getOrDefault("Root", "") : parent, user(p)), p);
	}

	private static JSONObject favList(Map<String, String> p) throws Exception {
		JSONObject u = user(p);
		if (u == null) {
			return notLoggedIn();
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray favs = u.getJSONArray("favs");
		for (int i = 0; i < favs.length(); i++) {
			JSONObject item = item(favs.getString(i));
			JSONObject remove = new JSONObject().put("Title", "Remove").put("ActionType", 6).put("ActionID", 402).put("ActionParam", "Do=RemoveFav&ItemID=" + item.getString("id"));
			rows.add(row(item, null, "").put("Actions", new JSONArray().put(remove)));
		}
		return page(rows, p);
	}

	/** Actions that the server carries out for the user: favourites, and hiding an item. */
	private static JSONObject action(Map<String, String> p) throws Exception {
		JSONObject u = user(p);
		if (u == null) {
			return notLoggedIn();
		}
		String id = p.getOrDefault("ItemID", "");
		if (item(id) == null) {
			return reply(false, "No such item.");
		}
		JSONArray favs = u.getJSONArray("favs");
		switch (p.getOrDefault("Do", "")) {
			case "AddFav":
				if (!has(favs, id)) {
					favs.put(id);
				}
				return reply(true, "Added to favourites.").put("Content", page(children(p.getOrDefault("ParentID", ""), u), new HashMap<String, String>()));
			case "RemoveFav":
				for (int i = favs.length() - 1; i >= 0; i--) {
					if (favs.getString(i).equals(id)) {
						favs.remove(i);
					}
				}
				return reply(true, "Removed from favourites.");
			case "TakeCoupon":
				return ProductApi.takeCoupon(u, id);
			case "Hide":
				u.getJSONArray("hidden").put(id);
				return reply(true, "Hidden.");
			default:
				return reply(false, "Unknown action.");
		}
	}

	// ---- request parsing ----

	private static Map<String, String> params(HttpExchange exchange) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		in.transferTo(body);
		if (body.size() > 0 && !String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart")) {
			parse(body.toString("UTF-8"), params);
		} else if (body.size() > 0) {
			// a file upload's parts, byte for byte
			params.put("Multipart", body.toString("ISO-8859-1"));
		}
		return params;
	}

	private static void parse(String query, Map<String, String> params) throws Exception {
		if (query == null) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}
}
