package unnamed;

import org.json.JSONObject;

/** A conversation of the inbox: the other party (sessionId is their user id), the last message and how many are unread. */
public final class MessageItem {
	public long sessionId;
	public String title;
	public int unreadCount;
	public String content;
	public String time;
	public String avatar;

	public MessageItem(JSONObject json) {
		sessionId = json.optLong("SessionID");
		title = json.optString("Title");
		unreadCount = json.optInt("UnreadCount");
		content = json.optString("Content");
		time = json.optString("Time");
		avatar = json.optString("Avatar");
	}
}
