/*
 * The server stand-in's forms, shares, picture sources and media: a form's fields and their
 * submits, the share form of an article or product, a picture source's URL and actions, and the
 * media files, silent WAV sound of the length that seed.json gives.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Map;

final class FormApi {
	static JSONObject route(String path, Map<String, String> p) throws Exception {
		switch (path) {
			case "/weshop/app/WsForm": return form(p);
			case "/weshop/app/WsFormSubmit": return submit(p);
			case "/content/share2aiidnew": return share(p);
			case "/weshop/app/WsImageView": return imageView(p);
			default: return null;
		}
	}

	private static JSONObject form(Map<String, String> p) throws Exception {
		String id = p.getOrDefault("FormID", "");
		JSONObject form = StubServer.data.getJSONObject("forms").optJSONObject(id);
		if (form == null) {
			return StubServer.reply(false, "No such form.");
		}
		return StubServer.ok().put("URL", "/weshop/app/WsFormSubmit.aspx?FormID=" + id).put("Fields", form.getJSONArray("Fields"));
	}

	/** Keeps the fields, an attachment as its name and size, unless a required one is empty. */
	private static JSONObject submit(Map<String, String> p) throws Exception {
		JSONObject form = StubServer.data.getJSONObject("forms").optJSONObject(p.getOrDefault("FormID", ""));
		if (form == null) {
			return StubServer.reply(false, "No such form.");
		}
		JSONArray fields = form.getJSONArray("Fields");
		JSONObject kept = new JSONObject();
		StringBuilder told = new StringBuilder();
		for (int i = 0; i < fields.length(); i++) {
			JSONObject field = fields.getJSONObject(i);
			String name = field.getString("Name");
			String value = p.getOrDefault(name, "");
			if (field.optBoolean("Required") && value.trim().isEmpty()) {
				return StubServer.reply(false, field.getString("Title") + " is required.");
			}
			if (p.containsKey(name + "Data")) {
				value += " (" + java.util.Base64.getDecoder().decode(p.get(name + "Data")).length + " bytes)";
			}
			kept.put(name, value);
			told.append(told.length() > 0 ? "; " : "").append(field.getString("Title")).append(": ").append(value);
		}
		for (String name : p.keySet()) {
			if (!kept.has(name) && !name.endsWith("Data") && !name.equals("LoginStr")) {
				kept.put(name, p.get(name));
			}
		}
		StubServer.data.getJSONArray("submissions").put(kept);
		return StubServer.reply(true, "Received. " + told);
	}

	/** The share form of what the action item shows, for the share type; the share is kept. */
	private static JSONObject share(Map<String, String> p) throws Exception {
		JSONObject user = StubServer.user(p);
		if (user == null) {
			return StubServer.notLoggedIn();
		}
		JSONObject item = new JSONObject(p.getOrDefault("ActionItem", "{}"));
		String type = p.getOrDefault("sharetype", "");
		StubServer.data.getJSONArray("shares").put(new JSONObject().put("user", user.getString("username")).put("type", type)
				.put("title", p.getOrDefault("title", "")).put("item", item).put("image", p.getOrDefault("imgurl", "")));
		JSONArray fields = new JSONArray(StubServer.data.getJSONObject("forms").getJSONObject("share").getJSONArray("Fields").toString());
		fields.getJSONObject(0).put("Value", "Worth a look: " + p.getOrDefault("title", ""));
		return StubServer.ok().put("URL", "/weshop/app/WsFormSubmit.aspx?FormID=share&ShareType=" + type + "&SourceID=" + item.optString("SourceID")).put("Fields", fields);
	}

	/** A picture source: its URL, with going home and loading it again as its actions. */
	private static JSONObject imageView(Map<String, String> p) throws Exception {
		String id = p.getOrDefault("SourceID", "");
		// a picture that has no source of its own is named by its address
		JSONObject picture = id.startsWith("/img/") ? new JSONObject().put("URL", id) : StubServer.data.getJSONObject("pictures").optJSONObject(id);
		if (picture == null) {
			return StubServer.reply(false, "No such picture.");
		}
		JSONObject reply = StubServer.ok().put("URL", picture.getString("URL"));
		reply.getJSONObject("StatusInfo").put("Actions", new JSONArray().put(new JSONObject().put("ActionType", 100)).put(new JSONObject().put("ActionType", 105)));
		return reply;
	}

	/** The media file at the path: 8 kHz 8-bit mono silence of the seconds that seed.json gives, or null. */
	static byte[] media(String path) throws Exception {
		int seconds = StubServer.data.getJSONObject("media").optInt(path);
		if (seconds <= 0) {
			return null;
		}
		int size = seconds * 8000;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write("RIFF".getBytes());
		out.write(le(36 + size));
		out.write("WAVEfmt ".getBytes());
		out.write(le(16));
		out.write(new byte[] {1, 0, 1, 0});
		out.write(le(8000));
		out.write(le(8000));
		out.write(new byte[] {1, 0, 8, 0});
		out.write("data".getBytes());
		out.write(le(size));
		byte[] silence = new byte[size];
		java.util.Arrays.fill(silence, (byte) 128);
		out.write(silence);
		return out.toByteArray();
	}

	private static byte[] le(int value) {
		return new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
	}
}
