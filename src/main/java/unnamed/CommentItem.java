package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A comment on an item: who wrote it, when, its text and pictures (ImageItem), and whom a reply goes to. */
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
	/** The user may approve the comment, which waits for it. */
	public boolean canApprove;

	public CommentItem(JSONObject json) {
		id = json.optLong("ID");
		userId = json.optLong("UserID");
		parentId = json.optLong("ParentID");
		avatarUrl = json.optString("AvatarURL");
		nickname = json.optString("Nickname");
		level = json.optInt("Level");
		content = json.optString("Content");
		date = json.optString("Date");
		images = new ArrayList();
		JSONArray pictures = json.optJSONArray("Images");
		for (int i = 0; pictures != null && i < pictures.length(); i++) {
			ImageItem image = new ImageItem();
			image.url = pictures.optJSONObject(i).optString("URL");
			image.sourceId = pictures.optJSONObject(i).optString("SourceID");
			images.add(image);
		}
		likeCount = json.optInt("LikeCount");
		likeVisible = json.optBoolean("LikeVisible");
		canApprove = json.optBoolean("CanApprove");
	}
}
