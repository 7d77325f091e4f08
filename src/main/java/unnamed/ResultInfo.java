package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo object of a server reply: whether the call succeeded, the message to show and
 * the actions that the user may take next.
 */
public final class ResultInfo implements Serializable {
	public boolean success;
	public String message = "";
	public String title = "";
	public String returnCode = "";
	public boolean noRetry;
	public ArrayList actions = new ArrayList();

	public ResultInfo(JSONObject json) {
		if (json == null) {
			return;
		}
		success = json.optBoolean("Success");
		message = json.optString("Message");
		title = json.optString("Title");
		returnCode = json.optString("ReturnCode");
		noRetry = json.optBoolean("NoRetry");
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}

	/** Reads the StatusInfo member of a reply body. */
	public static ResultInfo of(JSONObject reply) {
		return new ResultInfo(reply.optJSONObject("StatusInfo"));
	}
}
