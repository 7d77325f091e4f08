/*
 * The server stand-in's content pages: articles by their source id, in HTML whose links lead to
 * other articles and to the page's actions; one for members only refuses with its actions.
 */
package stub;

import org.json.JSONObject;

import java.util.Map;

final class ContentApi {
	static JSONObject route(String path, Map<String, String> p) throws Exception {
		if (!path.equals("/weshop/content/WsContentShow")) {
			return null;
		}
		if (p.containsKey("ItemID")) {
			return ProductApi.commodity(p);
		}
		JSONObject page = StubServer.data.getJSONObject("contents").optJSONObject(p.getOrDefault("SourceID", ""));
		if (page == null) {
			return StubServer.reply(false, "No such article.");
		}
		if (page.has("Denied")) {
			JSONObject reply = StubServer.reply(false, page.getString("Denied"));
			reply.getJSONObject("StatusInfo").put("Actions", page.getJSONArray("Actions"));
			return reply;
		}
		String html = page.getString("Content").replace("{base}", StubServer.base());
		// optimised pages fit their images to the width that the app asks for
		if ("0".equals(p.get("NoOptimize"))) {
			html = html.replace("<img ", "<img style=\"max-width:" + p.getOrDefault("Width", "320") + "px\" ");
		}
		return StubServer.ok().put("Title", page.getString("Title")).put("Content", html).put("OrgURL", page.optString("OrgURL").replace("{base}", StubServer.base()))
				.put("Actions", page.getJSONArray("Actions"));
	}
}
