package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The freight of each group of a confirmed order to another receiver. */
public final class CartFreightResult {
	public ResultInfo status;
	public ArrayList freights = new ArrayList();

	public CartFreightResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		JSONArray array = json.optJSONArray("Freights");
		for (int i = 0; array != null && i < array.length(); i++) {
			freights.add(new FreightEntry(array.getJSONObject(i)));
		}
	}
}
