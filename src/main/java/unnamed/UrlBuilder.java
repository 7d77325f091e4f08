package unnamed;

import android.content.Context;

import cn.zhui.client2951893.R;

import java.net.URLEncoder;

/**
 * Builds the server's URLs: the base URL from the server setting, the page extension and the
 * query parameters that every request carries.
 */
public final class UrlBuilder {
	public static String extension = "aspx";
	public static String loginStr = "";

	public static String baseUrl(Context context, String path) {
		return context.getString(R.string.server_url) + path;
	}

	/** The login string and the app's version, which every request carries. */
	public static String commonParams(Context context) {
		String version = "&Version=" + context.getString(R.string.currentversion);
		try {
			return "&LoginStr=" + URLEncoder.encode(loginStr, "UTF-8") + version;
		} catch (Exception e) {
			return "&LoginStr=" + loginStr + version;
		}
	}
}
