package unnamed;

import org.json.JSONObject;

/** A reply that carries only its status, such as the one to a new password. */
public final class PasswordEditResult {
	public ResultInfo status;

	public PasswordEditResult(String content) throws Exception {
		status = ResultInfo.of(new JSONObject(content));
	}
}
