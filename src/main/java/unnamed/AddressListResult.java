/*
 * Parses a JSON reply into its status and one ReceiverInfo for each entry of "Receivers".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's receiver addresses. */
public final class AddressListResult implements Serializable {
	public ResultInfo status;
	public boolean hasData;
	public ArrayList receivers = new ArrayList();

	public AddressListResult(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		// A missing array leaves the list empty, so hasData is false; an entry that is not an
		// object throws.
		JSONArray array = json.optJSONArray("Receivers");
		for (int i = 0; array != null && i < array.length(); i++) {
			receivers.add(new ReceiverInfo(array.getJSONObject(i)));
		}
		hasData = receivers.size() > 0;
	}
}
