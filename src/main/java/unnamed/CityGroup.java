/*
 * Builds a tree of shop categories from JSON: each node reads its id and name, and list turns its
 * "Children" array into child nodes, going down the tree.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A category of a shop's items, with the categories under it. */
public final class CityGroup implements Serializable {
	public long id;
	public String name;
	public ArrayList children = new ArrayList();

	public CityGroup(JSONObject json) {
		id = json.optLong("ID");
		name = json.optString("Name");
		children = list(json.optJSONArray("Children"));
	}

	/**
	 * A missing array gives an empty list rather than null, so a leaf's children can be sized and
	 * walked like any other.
	 */
	static ArrayList list(JSONArray array) {
		ArrayList groups = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			groups.add(new CityGroup(array.optJSONObject(i)));
		}
		return groups;
	}
}
