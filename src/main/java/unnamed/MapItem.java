package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry that may stand on a map: its picture, its actions and its place. */
public class MapItem implements Serializable {
	public String imageUrl;
	public ArrayList actions;
	public Detail detail = new Detail();

	public MapItem(JSONObject json) {
		imageUrl = json.optString("ImageURL");
		actions = ActionItem.list(json.optJSONArray("Actions"));
		detail.location = new Location(json.optJSONObject("Location"));
	}

	public static final class Detail implements Serializable {
		public Location location;
	}

	/** A place and its card; the coordinates are degrees as text, empty where unknown. */
	public static final class Location implements Serializable {
		public String latitude;
		public String longitude;
		public String title;
		public String imageUrl;
		public String address;
		public String description;
		public String phone;

		Location(JSONObject json) {
			json = json != null ? json : new JSONObject();
			latitude = json.optString("Latitude");
			longitude = json.optString("Longitude");
			title = json.optString("Title");
			imageUrl = json.optString("ImageURL");
			address = json.optString("Address");
			description = json.optString("Description");
			phone = json.optString("Phone");
		}
	}
}
