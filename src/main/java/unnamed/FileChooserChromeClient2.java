/*
 * Adds file upload and JavaScript alerts to an InnerWebView's chrome client. Each file chooser
 * variant stores the page's ValueCallback in webView.mUploadMessage and starts a system chooser
 * with request code 1, so whatever handles that result code can answer the page. The two variants
 * that take acceptType ask for images only and replace any pending callback. The one-argument
 * variant accepts any type and does nothing while a callback is pending.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.MyWebChromeClient;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.InnerWebView;

public final class FileChooserChromeClient2 
	extends MyWebChromeClient {
	private InnerWebView webView;
	
	public FileChooserChromeClient2(InnerWebView webView, WebChromeClient chromeClient) {
		super(chromeClient);
		this.webView = webView;
	}
	
	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		this.webView.mUploadMessage = uploadMsg;

		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");

		this.webView.context.startActivityForResult(Intent.createChooser(i,
				this.webView.context.getString(R.string.Upload)), 1);
	}
	
	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		this.webView.mUploadMessage = uploadMsg;

		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");

		this.webView.context.startActivityForResult(Intent.createChooser(i,
				this.webView.context.getString(R.string.Upload)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		if (this.webView.mUploadMessage == null) {
			this.webView.mUploadMessage = uploadMsg;

			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");

			this.webView.context.startActivityForResult(
					Intent.createChooser(i, 
							this.webView.context.getString(R.string.GetFile)),
					1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Built on MyApplication.currentActivity, not the WebView's context.
		AlertDialog.Builder b = new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(R.string.alert_title)
				.setMessage(message)
				.setNegativeButton(R.string.back, new JsAlertListener(this));
		b.setCancelable(true);
		b.create();
		b.show();
		// result.cancel() runs right away, so the page's alert() returns before the user closes
		// the dialog.
		result.cancel();

		// Returning true stops the WebView from showing its own alert.
		return true;
	}
}
