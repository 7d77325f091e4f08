/*
 * Parses a user home page from JSON text, and bad JSON makes the constructor throw. Missing arrays
 * leave items and products empty, and a missing profile yields one with default values.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a user's home: the profile, the paging, and the page's products or entries.
 */
public final class LoadResult implements Serializable {
	public ResultInfo status;
	public Profile profile;
	public Paging paging = new Paging();
	public ArrayList items = new ArrayList();
	public ArrayList products = new ArrayList();

	public LoadResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		profile = new Profile(json.optJSONObject("Profile"));
		// Without paging keys, the result reads as page 1 of 1.
		paging.currentPage = json.optInt("CurrentPage", 1);
		paging.pageCount = json.optInt("PageCount", 1);
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new DynamicItem(array.getJSONObject(i)));
		}
		array = json.optJSONArray("Products");
		for (int i = 0; array != null && i < array.length(); i++) {
			products.add(new ProductInfo(array.getJSONObject(i)));
		}
	}

	/** The user, and how the caller stands to them. */
	public static final class Profile implements Serializable {
		public DynamicItem.User user;
		public boolean followed;
		public int fansCount;
		public int followCount;
		public String followId;

		Profile(JSONObject json) {
			// A missing Profile object is read as an empty one, so followed is false, both counts
			// are 0 and the user is built from null.
			json = json != null ? json : new JSONObject();
			user = new DynamicItem.User(json.optJSONObject("User"));
			followed = json.optBoolean("Followed");
			fansCount = json.optInt("FansCount");
			followCount = json.optInt("FollowCount");
			// followId is null, not an empty string, when the key is absent.
			followId = json.optString("FollowID", null);
		}
	}

	public static final class Paging implements Serializable {
		public int currentPage;
		public int pageCount;
	}
}
