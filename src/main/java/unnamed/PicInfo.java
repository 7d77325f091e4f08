package unnamed;

import org.json.JSONObject;

/** A picture kept on the server: the id that a submit names it by, and its URL. */
public final class PicInfo {
	public String picId;
	public String url;

	PicInfo(JSONObject json) {
		picId = json.optString("PicID");
		url = json.optString("URL");
	}
}
