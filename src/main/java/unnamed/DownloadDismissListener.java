package unnamed;

import android.content.DialogInterface;

/** Closes the dialog and nothing more. */
final class DownloadDismissListener implements DialogInterface.OnClickListener {
	DownloadDismissListener(DownloadPromptListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
