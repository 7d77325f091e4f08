package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A user who keeps an item among their favourites. */
public final class FavoriteItem implements Serializable {
	public long id;
	public long userId;
	public String avatarUrl;

	public FavoriteItem(JSONObject json) {
		id = json.optLong("ID");
		userId = json.optLong("UserID");
		avatarUrl = json.optString("AvatarURL");
	}
}
