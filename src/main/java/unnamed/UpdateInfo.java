package unnamed;

import org.json.JSONObject;

/** The server's newest version: its number, notes and download page; a failed status when the app has it. */
final class UpdateInfo {
	ResultInfo status;
	String version;
	String notes;
	String url;

	UpdateInfo(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		version = json.optString("Version");
		notes = json.optString("Notes");
		url = json.optString("Url");
	}
}
