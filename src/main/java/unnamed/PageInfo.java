package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list module (grids, gallery, map, shake): its title, its tabs, its map or list
 * items, and how many pages there are.
 */
public final class PageInfo implements Serializable {
	public ResultInfo result;
	public String title;
	public ArrayList actionItems;
	public ArrayList mapItems = new ArrayList();
	public ArrayList listItems = new ArrayList();
	public Paging paging = new Paging();

	public PageInfo(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		result = ResultInfo.of(json);
		title = json.optString("Title");
		actionItems = ActionItem.list(json.optJSONArray("ActionItems"));
		JSONArray array = json.optJSONArray("MapItems");
		for (int i = 0; array != null && i < array.length(); i++) {
			mapItems.add(new MapItem(array.getJSONObject(i)));
		}
		array = json.optJSONArray("ListItems");
		for (int i = 0; array != null && i < array.length(); i++) {
			listItems.add(ListItem.of(array.getJSONObject(i)));
		}
		JSONObject paging = json.optJSONObject("Paging");
		this.paging.total = paging != null ? paging.optInt("Total", 1) : 1;
	}

	/** The list's page count. */
	public static final class Paging implements Serializable {
		public int total = 1;
	}
}
