package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One message of a chat; one with id 0 stands for the "more" row above the messages. */
public final class HistoryMessage implements Serializable {
	public long messageId;
	public int userId;
	public boolean isMine;
	public String name;
	public String avatarUrl;
	public String time = "";
	public String content;
	public long detailId;

	public HistoryMessage() {
	}

	public HistoryMessage(JSONObject json) {
		messageId = json.optLong("MessageID");
		userId = json.optInt("UserID");
		isMine = json.optBoolean("IsMine");
		name = json.optString("Name");
		avatarUrl = json.optString("AvatarURL");
		time = json.optString("Time");
		content = json.optString("Content");
		detailId = json.optLong("DetailID");
	}
}
