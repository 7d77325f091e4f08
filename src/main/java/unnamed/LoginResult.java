package unnamed;

import org.json.JSONObject;

/** The reply to a login, a registration or a new user name: the status and the login string. */
public final class LoginResult {
	public ResultInfo status;
	public String loginStr;

	public LoginResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		loginStr = json.optString("LoginStr");
	}
}
