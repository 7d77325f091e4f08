package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a user's list or feed: who posted it, a picture block, a footer, the fields of the
 * user center and the products it holds. The parts that the server leaves out stay empty.
 */
public final class DynamicItem implements Serializable {
	public int type;
	public String subtitle;
	public String time;
	public User author;
	public User user;
	public Block imageBlock;
	public Block footer;
	public Field firstField;
	public Field secondField;
	public Field thirdField;
	public Detail detail;

	public DynamicItem(JSONObject json) throws Exception {
		json = json != null ? json : new JSONObject();
		type = json.optInt("Type");
		subtitle = json.optString("Subtitle");
		time = json.optString("Time");
		author = new User(json.optJSONObject("Author"));
		user = new User(json.optJSONObject("User"));
		imageBlock = new Block(json.optJSONObject("ImageBlock"));
		footer = new Block(json.optJSONObject("Footer"));
		firstField = new Field(json.optJSONObject("FirstField"));
		secondField = new Field(json.optJSONObject("SecondField"));
		thirdField = new Field(json.optJSONObject("ThirdField"));
		detail = new Detail(json.optJSONObject("Detail"));
	}

	/** The action that the member names, or null. */
	static ActionItem action(JSONObject json, String name) {
		return json.has(name) ? new ActionItem(json.optJSONObject(name)) : null;
	}

	/** The texts of the member's array, or null when there is none. */
	static ArrayList strings(JSONObject json, String name) {
		JSONArray array = json.optJSONArray(name);
		ArrayList list = array != null ? new ArrayList() : null;
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optString(i));
		}
		return list;
	}

	/** A user: the author of an entry, or the one a page is about. */
	public static final class User implements Serializable {
		public int userId;
		public String name;
		public String avatarUrl;

		public User(JSONObject json) {
			json = json != null ? json : new JSONObject();
			userId = json.optInt("UserID");
			name = json.optString("Name");
			avatarUrl = json.optString("AvatarURL");
		}
	}

	/** A block of pictures and text that opens its action. */
	public static final class Block implements Serializable {
		public String text;
		public ArrayList pics;
		public boolean showIcon;
		public ActionItem action;

		Block(JSONObject json) {
			json = json != null ? json : new JSONObject();
			text = json.optString("Text");
			pics = strings(json, "Pics");
			showIcon = json.optBoolean("ShowIcon");
			action = action(json, "Action");
		}
	}

	/** A titled field with a value that opens its link. */
	public static final class Field implements Serializable {
		public String title;
		public String text;
		public ActionItem linkAction;

		Field(JSONObject json) {
			json = json != null ? json : new JSONObject();
			title = json.optString("Title");
			text = json.optString("Text");
			linkAction = action(json, "LinkAction");
		}
	}

	/** The products that an entry holds, and the one product that a feed's gallery entry (type 4) shows. */
	public static final class Detail implements Serializable {
		public ArrayList products = new ArrayList();
		public ProductInfo item;

		Detail(JSONObject json) {
			item = json != null && json.has("Item") ? new ProductInfo(json.optJSONObject("Item")) : null;
			JSONArray array = json != null ? json.optJSONArray("Products") : null;
			for (int i = 0; array != null && i < array.length(); i++) {
				products.add(new ProductInfo(array.optJSONObject(i)));
			}
		}
	}
}
