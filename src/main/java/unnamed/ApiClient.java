package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;
import java.util.Map;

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

	/** A form module: its fields and the URL they are sent to. */
	public static ActionData loadForm(Context context, ActionItem item) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + item.pageUrl + "." + UrlBuilder.extension + "?" + item.actionParam + UrlBuilder.commonParams(context);
		return new ActionData(HttpClient.request(context, url, 0, true, false));
	}

	/** Posts a form's fields to the URL that the form names. */
	public static ActionData submitForm(Context context, String url, Map<String, String> fields) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
		}
		url = (url.startsWith("http") ? url : UrlBuilder.baseUrl(context, url)) + (url.contains("?") ? "" : "?") + UrlBuilder.commonParams(context);
		return new ActionData(HttpClient.post(context, url, body.toString()));
	}

	/** The picture of an image source, in its URL, and the actions offered beside it. */
	public static ActionData getImageInfo(Context context, String sourceId) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/app/WsImageView." + UrlBuilder.extension + "?SourceID=" + URLEncoder.encode(String.valueOf(sourceId), "UTF-8") + UrlBuilder.commonParams(context);
		return new ActionData(HttpClient.request(context, url, 0, true, false));
	}
}
