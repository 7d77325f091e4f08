package unnamed;

import org.json.JSONObject;

/** The reply to a comment posted: the comment as the server keeps it. */
public final class EvaluateResult {
	public ResultInfo status;
	public CommentItem comment;

	public EvaluateResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		if (json.has("Comment")) {
			comment = new CommentItem(json.getJSONObject("Comment"));
		}
	}
}
