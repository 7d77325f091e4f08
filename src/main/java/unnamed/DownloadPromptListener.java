/*
 * Asks the user before a web download starts, using a dialog over MyApplication.currentActivity;
 * confirming hands the URL to DownloadConfirmListener and cancelling goes to
 * DownloadDismissListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.InnerWebView;

/**
 * Web下载提示事件
 */
public final class DownloadPromptListener implements DownloadListener {
	public DownloadPromptListener(InnerWebView webView) {
		
	}
	
	@Override
	public final void onDownloadStart(final String url, final String userAgent,
			final String contentDisposition, final String mimetype,
			final long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(R.drawable.notice)
				.setTitle(R.string.alert_title)
				.setMessage(R.string.wv_download_info)
				.setPositiveButton(R.string.confirm,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel, 
						new DownloadDismissListener(this))
				.show();
	}
}
