package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.BaseAdapter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks HTTP to the server: a request returns the reply's body as text, a bitmap request the
 * decoded image, an upload sends files as a form.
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
			return read(connection);
		} finally {
			connection.disconnect();
		}
	}

	private static byte[] read(HttpURLConnection connection) throws Exception {
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/**
	 * POSTs the files as multipart form data to the URL, the parameters as its query, and returns
	 * the reply's body. While it sends, the entry's progress follows the bytes sent, and the
	 * adapter shows it through the handler.
	 */
	public static String upload(Context context, String url, String params, FormFile[] files, Handler handler, BaseAdapter adapter, EvalEntry entry) throws Exception {
		String boundary = "----upload" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (FormFile file : files) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.formName + "\"; filename=\"" + file.fileName + "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n").getBytes("UTF-8"));
			body.write(file.data != null ? file.data : new byte[0]);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] data = body.toByteArray();
		ApiClient.debug("HttpClient", url);
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			connection.setDoOutput(true);
			connection.setFixedLengthStreamingMode(data.length);
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = connection.getOutputStream();
			for (int sent = 0; sent < data.length; sent += 4096) {
				out.write(data, sent, Math.min(4096, data.length - sent));
				entry.progress = (int) (Math.min(data.length, sent + 4096L) * 99 / data.length);
				handler.post(adapter::notifyDataSetChanged);
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + connection.getResponseCode() + " " + url);
			}
			return new String(read(connection), "UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
