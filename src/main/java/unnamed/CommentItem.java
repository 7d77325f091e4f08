package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A comment on an item: who wrote it, when, its text and pictures, and whom a reply goes to. */
public final class CommentItem implements Serializable {
	public long id;
	public long userId;
	public long parentId;
	public String avatarUrl;
	public String nickname;
	public int level;
	public String content;
	public String date;
	public ArrayList images;
	public int likeCount;
	public boolean likeVisible;

	public CommentItem(JSONObject json) {
		id = json.optLong("ID");
		userId = json.optLong("UserID");
		parentId = json.optLong("ParentID");
		avatarUrl = json.optString("AvatarURL");
		nickname = json.optString("Nickname");
		level = json.optInt("Level");
		content = json.optString("Content");
		date = json.optString("Date");
		images = ItemDetailResponse.strings(json.optJSONArray("Images"));
		likeCount = json.optInt("LikeCount");
		likeVisible = json.optBoolean("LikeVisible");
	}
}
