package cn.zhui.client2951893;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The base of the app's web chrome clients: a page's file field comes to openFileChooser, which
 * the screens override to pick a file; the video poster is the wrapped client's.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
		openFileChooser(callback, acceptType);
	}

	public void openFileChooser(ValueCallback<Uri> callback, String acceptType) {
		openFileChooser(callback);
	}

	public void openFileChooser(ValueCallback<Uri> callback) {
		callback.onReceiveValue(null);
	}

	/** The web view of this Android version asks here; the answer comes through openFileChooser. */
	@Override
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params) {
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				callback.onReceiveValue(uri == null ? null : new Uri[] {uri});
			}
		}, "", "");
		return true;
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		return client.getDefaultVideoPoster();
	}
}
