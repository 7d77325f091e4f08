package unnamed;

import org.json.JSONObject;

/** The reply to a login by phone: the status, and the info of the user now logged in. */
public final class LoginResult2 {
	public ResultInfo result;
	public UserInfoResult userInfo;

	public LoginResult2(String content) throws Exception {
		result = ResultInfo.of(new JSONObject(content));
		userInfo = new UserInfoResult(content);
	}
}
