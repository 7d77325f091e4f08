package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The reply to an action run on the server; a list action brings the list's new content. */
public final class ActionData implements Serializable {
	public ResultInfo result;
	public Response response = new Response();
	public FavoriteItem favorite;

	public ActionData(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		result = ResultInfo.of(json);
		if (json.has("Content")) {
			response.content = new ItemHolder(json.getJSONObject("Content").toString());
		}
		if (json.has("Favorite")) {
			favorite = new FavoriteItem(json.getJSONObject("Favorite"));
		}
	}

	public static final class Response implements Serializable {
		public ItemHolder content;
	}
}
