package unnamed;

import org.json.JSONObject;

/** The reply to a new address: the status, and the id that the server gave it. */
public final class SaveResponse {
	public ResultInfo result;
	public int id;

	public SaveResponse(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		result = ResultInfo.of(json);
		id = json.optInt("ReceiverID");
	}
}
