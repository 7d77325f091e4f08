/*
 * When the web view starts a download, asks the user to confirm in a dialog rather than
 * downloading inside the page. Confirming hands the URL to whatever app handles ACTION_VIEW for
 * it. Cancelling makes the activity's web view go back one page.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.main;

public final class DownloadStartListener implements DownloadListener {
	final main activity;
	
	public DownloadStartListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType,
			long contentLength) {
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.roundadd).setTitle(R.string.app_tip)
				.setMessage(R.string.down_file).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// url is declared final so this anonymous button listener can still read
						// it after onDownloadStart has returned.
						Intent i = new Intent(Intent.ACTION_VIEW);
						Uri uri = Uri.parse(url);
						i.setData(uri);
						DownloadStartListener.this.activity.startActivity(i);
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						DownloadStartListener.this.activity.webView.goBack();
					}
				}).show();
	}
}
