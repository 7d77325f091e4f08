package unnamed;

import android.content.DialogInterface;

/** Closes the dialog and nothing more. */
final class AlertButtonListener implements DialogInterface.OnClickListener {
	AlertButtonListener(ContentChromeClient owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
