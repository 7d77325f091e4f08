package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A reply that carries the user's info, such as the one to a login by phone. */
public final class UserInfoResult implements Serializable {
	public ResultInfo status;

	public UserInfoResult(String content) throws Exception {
		status = ResultInfo.of(new JSONObject(content));
	}
}
