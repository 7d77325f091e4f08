/*
 * Parses a server reply into its status and the CityItem regions read from the "Cities" array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The regions below one region: the provinces, a province's cities or a city's districts. */
public final class CityListResponse implements Serializable {
	public ResultInfo status;
	public boolean hasData;
	public ArrayList cities = new ArrayList();

	public CityListResponse(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		JSONArray array = json.optJSONArray("Cities");
		for (int i = 0; array != null && i < array.length(); i++) {
			// A missing ID or Name becomes 0 or the empty string. An element that is not an object
			// makes getJSONObject throw, and the exception leaves the constructor.
			cities.add(new CityItem(array.getJSONObject(i).optInt("ID"), array.getJSONObject(i).optString("Name")));
		}
		// False both when "Cities" is absent and when it is an empty array.
		hasData = cities.size() > 0;
	}
}
