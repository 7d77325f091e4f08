package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks HTTP to the server: a request returns the reply's body as text, a bitmap request the
 * decoded image.
 */
public final class HttpClient {

	/** GETs the URL and returns the body; the count and both flags are the callers' own and change nothing here. */
	public static String request(Context context, String url, int retries, boolean cache, boolean passport) throws Exception {
		return new String(download(url, null), "UTF-8");
	}

	/** POSTs the form-encoded body to the URL and returns the reply's body. */
	public static String post(Context context, String url, String body) throws Exception {
		return new String(download(url, body), "UTF-8");
	}

	public static Bitmap getBitmap(Context context, String url) throws Exception {
		byte[] data = download(url, null);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static byte[] download(String url, String body) throws Exception {
		ApiClient.debug("HttpClient", url);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				connection.getOutputStream().write(body.getBytes("UTF-8"));
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + connection.getResponseCode() + " " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
