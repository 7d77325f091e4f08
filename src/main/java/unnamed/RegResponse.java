package unnamed;

import org.json.JSONObject;

/** The reply to an automatic registration: the new account and its login string. */
public final class RegResponse {
	public ResultInfo status;
	public String loginStr;
	public String username;
	public String password;

	public RegResponse(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		loginStr = json.optString("LoginStr");
		username = json.optString("UserName");
		password = json.optString("Password");
	}
}
