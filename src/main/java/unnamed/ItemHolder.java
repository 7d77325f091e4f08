package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of an item list, and how many pages the list has. */
public final class ItemHolder implements Serializable {
	public ResultInfo status;
	public ArrayList items = new ArrayList();
	public int pageCount;

	public ItemHolder(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		pageCount = json.optInt("PageCount", 1);
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(ListItem.of(array.getJSONObject(i)));
		}
	}
}
