/*
 * The stand-in's messages and social pages: chats between users (seed key messages; a message is
 * read once its receiver opens the chat), the inbox of conversations, the feed of the users one
 * follows (seed key feed), a post's page with its comments and forwards, and a person's page. The
 * other party of a chat is a user or one of the seed's contacts (the shops' sellers).
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SocialApi {
	static JSONObject route(String path, Map<String, String> p) throws Exception {
		switch (path) {
			case "/weshop/user/WsMsgList": return history(p);
			case "/weshop/user/WsMsgAdd": return send(p);
			case "/weshop/user/WsMsgLastList": return inbox(p);
			case "/weshop/user/WsFriendDynamic": return feed(p);
			case "/weshop/content/WsHtmlPage": return p.containsKey("PostID") ? post(p) : person(p);
			case "/weshop/weibo/WsWeiboList": return weiboList(p);
			case "/weshop/weibo/WsWeiboForm": return weiboForm(p);
			case "/weshop/weibo/WsWeiboReply": return weiboReply(p);
			default: return null;
		}
	}

	private static int num(Map<String, String> p, String key, int fallback) {
		String value = p.getOrDefault(key, "").trim();
		return value.isEmpty() ? fallback : Integer.parseInt(value);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** A user, or a contact of the seed: id, name and avatar; null for no one. */
	private static JSONObject party(int id) throws Exception {
		JSONArray users = StubServer.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getInt("id") == id) {
				return new JSONObject().put("UserID", id).put("Name", users.getJSONObject(i).getString("username")).put("AvatarURL", users.getJSONObject(i).optString("avatar"));
			}
		}
		JSONObject contact = StubServer.data.getJSONObject("contacts").optJSONObject(Integer.toString(id));
		return contact == null ? null : new JSONObject().put("UserID", id).put("Name", contact.getString("name")).put("AvatarURL", contact.optString("avatar"));
	}

	private static JSONObject action(String title, int type, int pageType, String param) throws Exception {
		return new JSONObject().put("Title", title).put("ActionType", type).put("PageType", pageType).put("ActionParam", param);
	}

	/** The messages between the two, newest first. */
	private static List<JSONObject> conversation(int me, int other) throws Exception {
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray all = StubServer.data.getJSONArray("messages");
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject m = all.getJSONObject(i);
			if (m.getInt("from") == me && m.getInt("to") == other || m.getInt("from") == other && m.getInt("to") == me) {
				list.add(m);
			}
		}
		return list;
	}

	private static JSONObject message(JSONObject m, int me) throws Exception {
		JSONObject from = party(m.getInt("from"));
		JSONObject item = StubServer.item(m.optString("item"));
		return new JSONObject().put("MessageID", m.getInt("id")).put("UserID", m.getInt("from")).put("IsMine", m.getInt("from") == me).put("Name", from.getString("Name"))
				.put("AvatarURL", from.getString("AvatarURL")).put("Time", m.getString("time")).put("Content", m.getString("text")).put("DetailID", item != null ? item.getInt("itemId") : 0);
	}

	/** A page of the chat with toUID, newest first, with the items that its messages link; the other's messages are read now. */
	private static JSONObject history(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		int me = u.getInt("id");
		int other = num(p, "toUID", 0);
		if (party(other) == null) {
			return StubServer.reply(false, "No such user.");
		}
		List<JSONObject> all = conversation(me, other);
		int size = Math.max(1, num(p, "PageSize", 10));
		int page = Math.max(1, num(p, "CurrentPage", 1));
		JSONArray messages = new JSONArray();
		JSONArray details = new JSONArray();
		for (int i = 0; i < all.size(); i++) {
			JSONObject m = all.get(i);
			if (i >= (page - 1) * size && i < page * size) {
				messages.put(message(m, me));
			}
			if (m.getInt("to") == me) {
				m.put("read", true);
			}
			JSONObject item = StubServer.item(m.optString("item"));
			if (item != null) {
				details.put(new JSONObject().put("ID", item.getInt("itemId")).put("ImageURL", item.optString("image")).put("Title", item.getString("name"))
						.put("Status", "¥" + item.getInt("price") + " · in stock").put("Action", action(item.getString("name"), 200001, 0, "").put("SourceID", item.get("itemId").toString())));
			}
		}
		String cursor = messages.length() > 0 ? messages.getJSONObject(messages.length() - 1).getString("Time") : "";
		return StubServer.ok().put("Messages", messages).put("Details", details).put("ServerTime", now())
				.put("PageInfo", new JSONObject().put("MaxPage", Math.max(1, (all.size() + size - 1) / size)).put("Cursor", cursor));
	}

	private static JSONObject send(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		int other = num(p, "toUID", 0);
		String text = p.getOrDefault("Msg", "").trim();
		if (party(other) == null || text.isEmpty()) {
			return StubServer.reply(false, text.isEmpty() ? "Please type a message." : "No such user.");
		}
		JSONArray all = StubServer.data.getJSONArray("messages");
		JSONObject m = new JSONObject().put("id", all.length() + 1).put("from", u.getInt("id")).put("to", other).put("text", text).put("time", now()).put("read", false);
		all.put(m);
		return StubServer.ok().put("Message", message(m, u.getInt("id")));
	}

	/** The user's conversations, the latest first, with the messages not read yet. */
	private static JSONObject inbox(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		int me = u.getInt("id");
		Map<Integer, JSONObject> rows = new LinkedHashMap<Integer, JSONObject>();
		JSONArray all = StubServer.data.getJSONArray("messages");
		List<JSONObject> sorted = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++) {
			sorted.add(all.getJSONObject(i));
		}
		sorted.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
		for (JSONObject m : sorted) {
			int other = m.getInt("from") == me ? m.getInt("to") : m.getInt("to") == me ? m.getInt("from") : 0;
			if (other == 0) {
				continue;
			}
			if (!rows.containsKey(other)) {
				JSONObject party = party(other);
				rows.put(other, new JSONObject().put("SessionID", other).put("Title", party.getString("Name")).put("Avatar", party.getString("AvatarURL"))
						.put("Content", m.getString("text")).put("Time", m.getString("time")).put("UnreadCount", 0));
			}
			if (m.getInt("to") == me && !m.getBoolean("read")) {
				rows.get(other).put("UnreadCount", rows.get(other).getInt("UnreadCount") + 1);
			}
		}
		List<JSONObject> list = new ArrayList<JSONObject>(rows.values());
		int size = Math.max(1, num(p, "PageSize", 20));
		return StubServer.ok().put("Items", slice(list, num(p, "CurrentPage", 1), size)).put("PageCount", Math.max(1, (list.size() + size - 1) / size));
	}

	/** The rows of the page. */
	private static JSONArray slice(List<JSONObject> rows, int page, int size) {
		JSONArray items = new JSONArray();
		for (int i = (Math.max(1, page) - 1) * size; i < Math.min(rows.size(), page * size); i++) {
			items.put(rows.get(i));
		}
		return items;
	}

	private static JSONObject entry(int id) throws Exception {
		JSONArray feed = StubServer.data.getJSONArray("feed");
		for (int i = 0; i < feed.length(); i++) {
			if (feed.getJSONObject(i).getInt("ID") == id) {
				return feed.getJSONObject(i);
			}
		}
		return null;
	}

	/** A feed entry as the app reads it: its author, and a footer with its counts that opens its post. */
	private static JSONObject dynamic(JSONObject e) throws Exception {
		JSONObject row = new JSONObject(e.toString());
		int comments = e.getJSONArray("comments").length();
		int forwards = e.getJSONArray("forwards").length();
		row.remove("comments");
		row.remove("forwards");
		return row.put("Author", party(e.getInt("user"))).put("Footer", new JSONObject().put("Text", "Comments " + comments + " · Forwards " + forwards)
				.put("ShowIcon", comments + forwards > 0).put("Action", action(e.getString("Subtitle"), 20, 3, "PostID=" + e.getInt("ID"))));
	}

	/** A page of the entries of the users that the caller follows; NextPage is the page after it. */
	private static JSONObject feed(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray feed = StubServer.data.getJSONArray("feed");
		for (int i = 0; i < feed.length(); i++) {
			if (StubServer.has(u.optJSONArray("follows"), feed.getJSONObject(i).getString("user"))) {
				rows.add(dynamic(feed.getJSONObject(i)));
			}
		}
		int size = Math.max(1, num(p, "PageSize", 20));
		int page = Math.max(1, num(p, "CurrentPage", 1));
		return StubServer.ok().put("Items", slice(rows, page, size)).put("Paging", new JSONObject().put("PageIndex", page).put("NextPage", page + 1).put("PageCount", Math.max(1, (rows.size() + size - 1) / size)));
	}

	/** A post: its author, text, pictures and counts, with links to the author, comment, forward and a message to the author. */
	private static JSONObject post(Map<String, String> p) throws Exception {
		JSONObject e = entry(num(p, "PostID", 0));
		if (e == null) {
			return StubServer.reply(false, "No such post.");
		}
		String jump = StubServer.base() + "/Jump.aspx?Action=";
		JSONObject author = party(e.getInt("user"));
		StringBuilder html = new StringBuilder("<p><a href=\"" + jump + "0\">" + author.getString("Name") + "</a> " + e.getString("Time") + "</p><p>" + e.getString("Subtitle") + "</p>");
		JSONArray pics = e.has("ImageBlock") ? e.getJSONObject("ImageBlock").optJSONArray("Pics") : null;
		for (int i = 0; pics != null && i < pics.length(); i++) {
			html.append("<img src=\"").append(StubServer.base()).append(pics.getString(i)).append("\"/>");
		}
		html.append("<p>Comments ").append(e.getJSONArray("comments").length()).append(" · Forwards ").append(e.getJSONArray("forwards").length()).append("</p><p><a href=\"")
				.append(jump).append("1\">Comment</a> <a href=\"").append(jump).append("2\">Forward</a> <a href=\"").append(jump).append("3\">Message</a></p>");
		JSONArray actions = new JSONArray().put(action(author.getString("Name"), 20, 301, "Uid=" + e.getInt("user")))
				.put(action("Comment", 3, 0, "PostID=" + e.getInt("ID") + "&Kind=comments").put("PageURL", "/weshop/weibo/WsWeiboForm"))
				.put(action("Forward", 3, 0, "PostID=" + e.getInt("ID") + "&Kind=forwards").put("PageURL", "/weshop/weibo/WsWeiboForm"))
				.put(action("Message", 240, 0, "toUID=" + e.getInt("user")));
		return StubServer.ok().put("Title", e.getString("Subtitle")).put("Content", html.toString()).put("Actions", actions);
	}

	/** A person: name and counts, a message link, and the lists of their posts and of whom they follow. */
	private static JSONObject person(Map<String, String> p) throws Exception {
		int id = num(p, "Uid", 0);
		JSONObject who = party(id);
		if (who == null) {
			return StubServer.reply(false, "No such user.");
		}
		String jump = StubServer.base() + "/Jump.aspx?Action=";
		JSONArray actions = new JSONArray().put(action("Message", 240, 0, "toUID=" + id));
		StringBuilder posts = new StringBuilder();
		JSONArray feed = StubServer.data.getJSONArray("feed");
		for (int i = 0; i < feed.length(); i++) {
			JSONObject e = feed.getJSONObject(i);
			if (e.getInt("user") == id) {
				posts.append("<li><a href=\"").append(jump).append(actions.length()).append("\">").append(e.getString("Subtitle")).append("</a> ").append(e.getString("Time")).append("</li>");
				actions.put(action(e.getString("Subtitle"), 20, 3, "PostID=" + e.getInt("ID")));
			}
		}
		StringBuilder follows = new StringBuilder();
		JSONObject user = null;
		JSONArray users = StubServer.data.getJSONArray("users");
		int fans = 0;
		for (int i = 0; i < users.length(); i++) {
			user = users.getJSONObject(i).getInt("id") == id ? users.getJSONObject(i) : user;
			fans += StubServer.has(users.getJSONObject(i).optJSONArray("follows"), Integer.toString(id)) ? 1 : 0;
		}
		JSONArray followed = user != null ? user.optJSONArray("follows") : null;
		for (int i = 0; followed != null && i < followed.length(); i++) {
			JSONObject other = party(followed.getInt(i));
			follows.append("<li><a href=\"").append(jump).append(actions.length()).append("\">").append(other.getString("Name")).append("</a></li>");
			actions.put(action(other.getString("Name"), 20, 301, "Uid=" + followed.getInt(i)));
		}
		String html = "<h2>" + who.getString("Name") + "</h2><img src=\"" + StubServer.base() + who.getString("AvatarURL") + "\"/><p>Following " + (followed != null ? followed.length() : 0)
				+ " · Fans " + fans + "</p><p><a href=\"" + jump + "0\">Message</a></p><h3>Posts</h3><ul>" + posts + "</ul><h3>Following</h3><ul>" + follows + "</ul>";
		return StubServer.ok().put("Title", who.getString("Name")).put("Content", html).put("Actions", actions);
	}

	/** A page of a post's comments (ListType 1) or forwards (2); NextPage only while pages follow. */
	private static JSONObject weiboList(Map<String, String> p) throws Exception {
		JSONObject e = entry(num(p, "PostID", 0));
		if (e == null) {
			return StubServer.reply(false, "No such post.");
		}
		JSONArray list = e.getJSONArray(num(p, "ListType", 1) == 2 ? "forwards" : "comments");
		int size = Math.max(1, num(p, "PageSize", 10));
		int page = Math.max(1, num(p, "CurrentPage", 1));
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(list.length(), page * size); i++) {
			JSONObject c = list.getJSONObject(i);
			items.put(new JSONObject().put("Name", party(c.getInt("user")).getString("Name")).put("Content", c.getString("text")).put("Time", c.getString("time")));
		}
		JSONObject weiboList = new JSONObject().put("Items", items);
		if (page * size < list.length()) {
			weiboList.put("NextPage", page + 1);
		}
		return StubServer.ok().put("Data", new JSONObject().put("WeiboList", weiboList)).put("Paging", new JSONObject().put("Page", page));
	}

	private static JSONObject weiboForm(Map<String, String> p) throws Exception {
		String kind = p.getOrDefault("Kind", "");
		if (entry(num(p, "PostID", 0)) == null) {
			return StubServer.reply(false, "No such post.");
		}
		JSONArray fields = new JSONArray().put(new JSONObject().put("Type", "memo").put("Name", "Content").put("Title", kind.equals("forwards") ? "Your words" : "Your comment").put("Required", true));
		return StubServer.ok().put("URL", "/weshop/weibo/WsWeiboReply.aspx?PostID=" + num(p, "PostID", 0) + "&Kind=" + kind).put("Fields", fields);
	}

	/** Adds the caller's comment or forward to the post. */
	private static JSONObject weiboReply(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		JSONObject e = entry(num(p, "PostID", 0));
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		String kind = p.getOrDefault("Kind", "");
		String text = p.getOrDefault("Content", "").trim();
		if (e == null || !e.has(kind) || text.isEmpty()) {
			return StubServer.reply(false, text.isEmpty() ? "Please write something." : "No such post.");
		}
		e.getJSONArray(kind).put(new JSONObject().put("user", u.getInt("id")).put("text", text).put("time", now().substring(0, 16)));
		return StubServer.reply(true, kind.equals("forwards") ? "Forwarded." : "Commented.");
	}
}
