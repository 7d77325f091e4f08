package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One event of a shipment: its time ("yyyy-MM-dd HH:mm:ss"), what happened, and the date header over it. */
public final class LogisticsItem implements Serializable {
	public String time;
	public String status;
	public String title = "";

	LogisticsItem(JSONObject json) {
		time = json.optString("Time");
		status = json.optString("Status");
	}
}
