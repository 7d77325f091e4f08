package unnamed;

import org.json.JSONObject;

/** The reply to following or unfollowing: the actions that now follow or unfollow. */
public final class CheckResult {
	public ResultInfo status;
	public ActionItem favoriteAction;
	public ActionItem unfavoriteAction;

	public CheckResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		favoriteAction = ItemDetailResponse.action(json, "FavoriteAction");
		unfavoriteAction = ItemDetailResponse.action(json, "UnfavoriteAction");
	}
}
