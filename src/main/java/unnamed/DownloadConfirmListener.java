package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Confirmed download of a web page: the URL goes to the app that views it. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private String url;

	DownloadConfirmListener(DownloadPromptListener listener, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		((Dialog) dialog).getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
