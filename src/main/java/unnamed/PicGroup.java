package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The pictures (PicInfo) that the server kept of an upload, and the form field they came in. */
public final class PicGroup {
	public ArrayList pics = new ArrayList();
	public String name;

	/** A refused upload throws with the server's message. */
	public PicGroup(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		ResultInfo status = ResultInfo.of(json);
		if (!status.success) {
			throw new Exception(status.message);
		}
		name = json.optString("Name");
		JSONArray kept = json.optJSONArray("Pics");
		for (int i = 0; kept != null && i < kept.length(); i++) {
			pics.add(new PicInfo(kept.getJSONObject(i)));
		}
	}
}
