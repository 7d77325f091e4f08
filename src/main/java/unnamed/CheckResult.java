package unnamed;

import org.json.JSONObject;

/**
 * The reply to following or unfollowing: the actions that now follow or unfollow a shop, and the
 * follow's id when a user is followed.
 */
public final class CheckResult {
	public ResultInfo status;
	public ActionItem favoriteAction;
	public ActionItem unfavoriteAction;
	public String followId;

	public CheckResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		favoriteAction = ItemDetailResponse.action(json, "FavoriteAction");
		unfavoriteAction = ItemDetailResponse.action(json, "UnfavoriteAction");
		followId = json.optString("FollowID", null);
	}
}
