package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** Shell of the friends' feed area's reply: only the status that the feed's opener reads. */
public final class FriendDynamicResponse implements Serializable {
	public ResultInfo status;

	public FriendDynamicResponse(String content) throws Exception {
		status = ResultInfo.of(new JSONObject(content));
	}
}
