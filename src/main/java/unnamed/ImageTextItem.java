package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** An entry of a commodity page: a picture, its text and the action that a tap runs. */
public final class ImageTextItem implements Serializable {
	public String imageUrl;
	public String text;
	public ActionItem action;

	public ImageTextItem(JSONObject json) {
		imageUrl = json.optString("ImageURL");
		text = json.optString("Text");
		action = ItemDetailResponse.action(json, "Action");
	}
}
