package unnamed;

import org.json.JSONObject;

/** The reply to a message sent: the message as the chat shows it. */
public final class MessageSendResponse {
	public ResultInfo status;
	public HistoryMessage message;

	public MessageSendResponse(String body) throws Exception {
		JSONObject json = new JSONObject(body);
		status = ResultInfo.of(json);
		message = new HistoryMessage(json.optJSONObject("Message") != null ? json.optJSONObject("Message") : new JSONObject());
	}
}
