package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply to an action run on the server; a list action brings the list's new content, a form
 * its fields and the URL they are sent to, a picture its URL.
 */
public final class ActionData implements Serializable {
	public ResultInfo result;
	public Response response = new Response();
	public FavoriteItem favorite;
	public String url;
	public ArrayList<Field> fields = new ArrayList<Field>();

	public ActionData(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		result = ResultInfo.of(json);
		if (json.has("Content")) {
			response.content = new ItemHolder(json.getJSONObject("Content").toString());
		}
		if (json.has("Favorite")) {
			favorite = new FavoriteItem(json.getJSONObject("Favorite"));
		}
		url = json.optString("URL", null);
		JSONArray array = json.optJSONArray("Fields");
		for (int i = 0; array != null && i < array.length(); i++) {
			fields.add(new Field(array.getJSONObject(i)));
		}
	}

	/** A form field: text, memo, number, select, check, photo or file; a select or check offers options. */
	public static final class Field implements Serializable {
		public String type;
		public String name;
		public String title;
		public String value;
		public String[] optionTitles;
		public String[] optionValues;

		Field(JSONObject json) {
			type = json.optString("Type");
			name = json.optString("Name");
			title = json.optString("Title");
			value = json.optString("Value");
			JSONArray options = json.optJSONArray("Options");
			int count = options == null ? 0 : options.length();
			optionTitles = new String[count];
			optionValues = new String[count];
			for (int i = 0; i < count; i++) {
				optionTitles[i] = options.optJSONObject(i).optString("Title");
				optionValues[i] = options.optJSONObject(i).optString("Value");
			}
		}
	}

	public static final class Response implements Serializable {
		public ItemHolder content;
	}
}
