package unnamed;

import org.json.JSONObject;

/** The reply to following or unfollowing a user: the status, and the follow's id when it has one. */
public final class CheckResult {
	public ResultInfo status;
	public String followId;

	public CheckResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		followId = json.optString("FollowID", null);
	}
}
