/*
 * The stand-in's options and background calls: log out, the newest version of the app, the push
 * token bind, the poll for new content and the notices so far. The push server of the socket
 * method can't be had either: push() is a plain stand-in that hands each phone a token and then
 * keeps the connection open, nothing more.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OptionsApi {
	static JSONObject route(String path, Map<String, String> p) throws Exception {
		switch (path) {
			case "/weshop/login/WsUserLogout": return logout(p);
			case "/utility/Update": return update(p);
			case "/apns/Bind": return bind(p);
			case "/weshop/app/WsCheckNew": return checkNew(p);
			case "/weshop/app/WsNoticeHistory": return noticeHistory(p);
			default: return null;
		}
	}

	/** Ends the session: the login string stands for no one any more. */
	private static JSONObject logout(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		u.put("loginStr", "");
		return StubServer.reply(true, "Logged out.");
	}

	/** The newest version, unless the app has it already. */
	private static JSONObject update(Map<String, String> p) throws Exception {
		JSONObject update = StubServer.data.getJSONObject("update");
		if (update.getString("version").equals(p.getOrDefault("Version", ""))) {
			return StubServer.reply(false, "You have the newest version.");
		}
		return StubServer.ok().put("Version", update.getString("version")).put("Notes", update.getString("notes")).put("Url", update.getString("url"));
	}

	private static JSONObject bind(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		if (p.getOrDefault("TOKEN", "").isEmpty()) {
			return StubServer.reply(false, "No token.");
		}
		u.put("pushToken", p.get("TOKEN"));
		return StubServer.ok();
	}

	/** The notices after the last id that the app holds, newest first; after it when older is true. */
	private static List<JSONObject> notices(Map<String, String> p, boolean older) throws Exception {
		long lastId = Long.parseLong(p.getOrDefault("LastID", "0"));
		JSONArray all = StubServer.data.getJSONObject("push").getJSONArray("notices");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int i = all.length() - 1; i >= 0; i--) {
			if (all.getJSONObject(i).getLong("id") > lastId != older) {
				found.add(all.getJSONObject(i));
			}
		}
		return found;
	}

	/** What was added since the last id: one notice that tells of all of it, under the newest. */
	private static JSONObject checkNew(Map<String, String> p) throws Exception {
		List<JSONObject> found = notices(p, false);
		if (found.isEmpty()) {
			return StubServer.ok().put("NewLastID", Long.parseLong(p.getOrDefault("LastID", "0")));
		}
		StringBuilder content = new StringBuilder();
		for (JSONObject n : found) {
			content.append(content.length() > 0 ? "\n" : "").append(n.getString("content"));
		}
		JSONObject push = StubServer.data.getJSONObject("push");
		JSONObject newest = found.get(0);
		return StubServer.ok().put("NewLastID", newest.getLong("id")).put("NewContent", content).put("ZhuiType", newest.getInt("zhuiType"))
				.put("ZhuiID", newest.getInt("zhuiId")).put("SCID", push.getInt("scid")).put("SoftID", push.getInt("softId"));
	}

	private static JSONObject noticeHistory(Map<String, String> p) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject n : notices(p, true)) {
			rows.add(new JSONObject().put("ID", n.get("id").toString()).put("Description", n.getString("content")).put("Actions", new JSONArray()));
		}
		return StubServer.page(rows, p);
	}

	private static ServerSocket push;

	/** The push server: a new token for each phone that connects, then an open line until it goes. */
	static synchronized void push(int port) throws Exception {
		if (push != null) {
			return;
		}
		push = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread(() -> {
			while (true) {
				try {
					Socket phone = push.accept();
					OutputStream out = phone.getOutputStream();
					out.write((UUID.randomUUID() + "\n").getBytes("UTF-8"));
					out.flush();
					Thread line = new Thread(() -> {
						try (BufferedReader in = new BufferedReader(new InputStreamReader(phone.getInputStream()))) {
							while (in.readLine() != null) {
							}
						} catch (Exception e) {
						}
					}, "stub-push");
					line.setDaemon(true);
					line.start();
				} catch (Exception e) {
					return;
				}
			}
		}, "stub-push");
		accept.setDaemon(true);
		accept.start();
	}
}
