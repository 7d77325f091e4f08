/*
 * The listener passed to the constructor is not stored, so the button affects only its own dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the dialog and nothing more. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(ContentShowDownloadListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
