package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An order's shipments, one action each, and the events of the shipment asked for, newest first. */
public final class LogisticsResult implements Serializable {
	public ResultInfo info;
	public Data data = new Data();

	public LogisticsResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		info = ResultInfo.of(json);
		data.packages = ActionItem.list(json.optJSONArray("Packages"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			data.items.add(new LogisticsItem(array.getJSONObject(i)));
		}
	}

	public static final class Data implements Serializable {
		public ArrayList items = new ArrayList();
		public ArrayList packages;
	}
}
