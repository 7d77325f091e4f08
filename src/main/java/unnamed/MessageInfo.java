package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** Shell of the messages area's reply, which its issue fills: only the status that the chat's opener reads. */
public final class MessageInfo implements Serializable {
	public ResultInfo result;

	public MessageInfo(String content) throws Exception {
		result = ResultInfo.of(new JSONObject(content));
	}
}
