package unnamed;

import android.content.Context;
import android.util.Log;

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

	/** The main screen's module groups and splash settings. */
	public static MainInfo getMainInfo(Context context) throws Exception {
		String url = UrlBuilder.baseUrl(context, "") + "/weshop/app/WsMainInfo." + UrlBuilder.extension + "?" + UrlBuilder.commonParams(context);
		return new MainInfo(HttpClient.request(context, url, 0, true, false));
	}
}
