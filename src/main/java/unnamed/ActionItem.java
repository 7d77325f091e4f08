package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action the user can take: which module opens (actionType, pageType, actionId) and with
 * which parameters. The server sends them as JSON objects.
 */
public final class ActionItem implements Serializable {
	public int actionType;
	public int actionId;
	public int pageType;
	public int displayMode;
	public int uiControl;
	public int iconType;
	public boolean isDefault;
	public String actionParam = "";
	public String zid = "";
	public String sourceId = "";
	public String title = "";
	public String iconUrl = "";
	public String pageUrl = "";
	public boolean keepHistory = true;
	/** The user has already said yes to the action, so it asks no more. */
	public boolean confirmed;
	/** The tab that shows this action is the chosen one. */
	public boolean selected;
	/** A pay action's pay data, as the server gives it for the pay type chosen. */
	public String data = "";
	/** The pay types that a pay action offers ("PayTypes"): each a title and its pay type as actionType. */
	public ArrayList payTypeList = new ArrayList();
	/** The evaluation is sent through the comment call rather than the order's finish. */
	public boolean useApi;

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		actionType = json.optInt("ActionType");
		actionId = json.optInt("ActionID");
		pageType = json.optInt("PageType");
		displayMode = json.optInt("DisplayMode");
		uiControl = json.optInt("UIControl");
		iconType = json.optInt("IconType");
		isDefault = json.optBoolean("IsDefault");
		actionParam = json.optString("ActionParam");
		zid = json.optString("ZID");
		sourceId = json.optString("SourceID");
		title = json.optString("Title");
		iconUrl = json.optString("IconURL");
		pageUrl = json.optString("PageURL");
		keepHistory = json.optBoolean("KeepHistory", true);
		payTypeList = list(json.optJSONArray("PayTypes"));
		useApi = json.optBoolean("UseApi");
	}

	/** The item as the JSON object that the server sends. */
	public String serialize() {
		try {
			return new JSONObject().put("ActionType", actionType).put("ActionID", actionId).put("PageType", pageType).put("DisplayMode", displayMode)
					.put("UIControl", uiControl).put("ActionParam", actionParam).put("ZID", zid).put("SourceID", sourceId).put("Title", title)
					.put("IconURL", iconUrl).put("PageURL", pageUrl).put("KeepHistory", keepHistory).toString();
		} catch (Exception e) {
			return "{}";
		}
	}

	public static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ActionItem(array.optJSONObject(i)));
		}
		return items;
	}
}
