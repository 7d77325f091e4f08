package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * The app's calls to its server, and the log and image URL helpers that every screen shares.
 */
public final class ApiClient {

	public static void log(String message) {
		Log.i("Zhui", message);
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	/** The URL of an image at the given size; a size of 0 asks for the original. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0) {
			return "";
		}
		if (!url.startsWith("http")) {
			url = UrlBuilder.baseUrl(context, url.startsWith("/") ? url : "/" + url);
		}
		if (width > 0 || height > 0) {
			url = url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
		}
		return url;
	}

	/** A square image of the given size. */
	public static String getImageUrl(Context context, String url, int size) {
		return getImageUrl(context, url, size, size);
	}

	/** The main screen's module groups and splash settings. */
	public static MainInfo getMainInfo(Context context) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/app/WsMainInfo." + UrlBuilder.extension + "?" + UrlBuilder.commonParams(context);
		return new MainInfo(HttpClient.request(context, url, 0, true, false));
	}

	/** A module page: its path is the item's pageUrl, its parameters the item's own. */
	public static PageData loadPage(Context context, String pageUrl, String param) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + pageUrl + "." + UrlBuilder.extension + "?" + param + UrlBuilder.commonParams(context);
		return new PageData(HttpClient.request(context, url, 0, true, false));
	}

	/** One page of the item list at the item's pageUrl, below parentId. */
	public static ItemHolder getItemList(Context context, ActionItem item, String parentId, int page, int pageSize) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + item.pageUrl + "." + UrlBuilder.extension + "?" + item.actionParam + "&ParentID=" + parentId + "&CurrentPage=" + page + "&PageSize=" + pageSize + UrlBuilder.commonParams(context);
		return new ItemHolder(HttpClient.request(context, url, 0, true, false));
	}

	/** Runs an action that the server carries out, such as removing an entry. */
	public static ActionData doAction(Context context, ActionItem action) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/app/WsAction." + UrlBuilder.extension + "?" + action.actionParam + "&ActionID=" + action.actionId + UrlBuilder.commonParams(context);
		return new ActionData(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of a user's home (the param names the user, "&hpUid=..."): the profile, and the list that "kid" names. */
	public static LoadResult getHomePage(Context context, String param, int page, int pageSize) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsHomePage." + UrlBuilder.extension + "?" + param + "&CurrentPage=" + page + "&PageSize=" + pageSize + UrlBuilder.commonParams(context);
		return new LoadResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The home of the user with the id. */
	public static LoadResult loadPersonalCenter(Context context, int userId, int page, int pageSize) throws Exception {
		return getHomePage(context, "&hpUid=" + userId, page, pageSize);
	}

	public static CheckResult addFollow(Context context, int userId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsFollowAdd." + UrlBuilder.extension + "?Uid=" + userId + UrlBuilder.commonParams(context);
		return new CheckResult(HttpClient.request(context, url, 0, true, false));
	}

	public static CheckResult cancelFollow(Context context, int userId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsFollowCancel." + UrlBuilder.extension + "?Uid=" + userId + UrlBuilder.commonParams(context);
		return new CheckResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The user center of the user logged in. */
	public static UserInfoResult getUserInfo(Context context) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsUserInfo." + UrlBuilder.extension + "?" + UrlBuilder.commonParams(context);
		return new UserInfoResult(HttpClient.request(context, url, 0, true, false));
	}

	public static AddressListResult getReceiverList(Context context) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsReceiverList." + UrlBuilder.extension + "?" + UrlBuilder.commonParams(context);
		return new AddressListResult(HttpClient.request(context, url, 0, true, false));
	}

	/** Saves the changes of an address; one made the default takes that from the others. */
	public static ResultInfo modifyReceiver(Context context, ReceiverInfo info) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsReceiverEdit." + UrlBuilder.extension + "?ReceiverID=" + info.addressId + "&Province=" + info.provinceId + "&City=" + info.cityId
				+ "&District=" + info.districtId + "&postCode=" + URLEncoder.encode(info.postCode, "UTF-8") + "&address=" + URLEncoder.encode(info.address, "UTF-8") + "&receiverName="
				+ URLEncoder.encode(info.receiverName, "UTF-8") + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber, "UTF-8") + "&IsDefault=" + info.isDefault + UrlBuilder.commonParams(context);
		return ResultInfo.of(new JSONObject(HttpClient.request(context, url, 0, true, false)));
	}

	/** The regions below the one with the id; 1 is the country, whose regions are the provinces. */
	public static CityListResponse getCityList(Context context, int parentId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsCityList." + UrlBuilder.extension + "?ParentID=" + parentId + UrlBuilder.commonParams(context);
		return new CityListResponse(HttpClient.request(context, url, 0, true, false));
	}

	/** Shell of the friends' feed area's call: a page of the feed. */
	public static FriendDynamicResponse getFriendDynamics(Context context, int page, int pageSize) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/user/WsFriendDynamic." + UrlBuilder.extension + "?CurrentPage=" + page + "&PageSize=" + pageSize + UrlBuilder.commonParams(context);
		return new FriendDynamicResponse(HttpClient.request(context, url, 0, true, false));
	}
}
