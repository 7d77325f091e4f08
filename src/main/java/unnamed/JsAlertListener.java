package unnamed;

import android.content.DialogInterface;

/** Closes the dialog and nothing more. */
final class JsAlertListener implements DialogInterface.OnClickListener {
	JsAlertListener(FileChooserChromeClient2 owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
