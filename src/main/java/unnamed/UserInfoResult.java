package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A reply that carries the user's info: the user center's user and fields, or the one of a login by phone. */
public final class UserInfoResult implements Serializable {
	public ResultInfo status;
	public DynamicItem info;

	public UserInfoResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		info = new DynamicItem(json.optJSONObject("UserInfo"));
	}
}
