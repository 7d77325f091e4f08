package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.ContentShowView;

/**
 * ContentShowView页面下载事件
 */
public final class ContentShowDownloadListener implements DownloadListener {
	private ContentShowView contentView;
	
	public ContentShowDownloadListener(ContentShowView contentView) {
		this.contentView = contentView;
	}
	
	@Override
	public final void onDownloadStart(final String url, final String userAgent,
			final String contentDisposition, final String mimetype,
			final long contentLength) {
		// Only asks; the url goes to DownloadStartListener2 on confirm. The dialog uses
		// MyApplication.currentActivity, while the message text comes from the content view's
		// context.
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(R.drawable.notice)
				.setTitle(R.string.alert_title)
				.setMessage(
						this.contentView.context
								.getString(R.string.wv_download_info))
				.setPositiveButton(R.string.confirm,
						new DownloadStartListener2(this, url))
				.setNegativeButton(R.string.cancel, 
						new DownloadCancelListener(this))
				.show();
	}
}
