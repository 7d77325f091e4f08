package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The main screen's state as the server gives it: the module groups, the splash settings, whether
 * the account parts are hidden, the items of the login screen's info links and the web page that
 * shows above the items, if any.
 */
public final class MainInfo {
	public ResultInfo status;
	public ArrayList groups = new ArrayList();
	public SplashSettings settings;
	public boolean hideAccount;
	public String sourceId;
	public String secondSourceId;
	public String webUrl;

	public MainInfo(String content) throws Exception {
		JSONObject json = new JSONObject(content);
		status = ResultInfo.of(json);
		JSONArray array = json.optJSONArray("Groups");
		for (int i = 0; array != null && i < array.length(); i++) {
			ItemGroup group = new ItemGroup();
			group.items = ActionItem.list(array.getJSONObject(i).optJSONArray("Items"));
			groups.add(group);
		}
		settings = new SplashSettings(json.optJSONObject("Splash"));
		hideAccount = json.optBoolean("HideAccount");
		sourceId = json.optString("SourceID");
		secondSourceId = json.optString("SecondSourceID");
		webUrl = json.optString("WebURL");
	}
}
