package unnamed;

import android.content.DialogInterface;

/** Closes the dialog and nothing more. */
final class DialogOkListener implements DialogInterface.OnClickListener {
	DialogOkListener(FileChooserChromeClient owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
