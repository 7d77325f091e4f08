/*
 * Parses a module page reply into its status, title and modules, each of which reads its type,
 * mode, layout, config and entries from its own object. A missing Modules or Entries array leaves
 * that list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A module page: its title and its modules, each of a kind, with entries and a layout. */
public final class PageData implements Serializable {
	public ResultInfo result;
	public String title;
	public ArrayList<Module> modules = new ArrayList<Module>();

	public PageData(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		result = ResultInfo.of(json);
		title = json.optString("Title");
		JSONArray array = json.optJSONArray("Modules");
		for (int i = 0; array != null && i < array.length(); i++) {
			modules.add(new Module(array.getJSONObject(i)));
		}
	}

	public static final class Module implements Serializable {
		public int type;
		public int mode;
		public String layout;
		public LayoutConfig config;
		public ArrayList entries = new ArrayList();

		Module(JSONObject json) {
			type = json.optInt("Type");
			mode = json.optInt("Mode");
			layout = json.optString("Layout");
			config = new LayoutConfig(json.optJSONObject("Config"));
			JSONArray array = json.optJSONArray("Entries");
			for (int i = 0; array != null && i < array.length(); i++) {
				// Entries are read with optJSONObject, so an entry that is not an object reaches
				// MediaEntry as null, where a module that is not an object throws at
				// getJSONObject.
				entries.add(new MediaEntry(array.optJSONObject(i)));
			}
		}
	}
}
