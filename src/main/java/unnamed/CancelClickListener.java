package unnamed;

import android.content.DialogInterface;

/** Closes the dialog and nothing more. */
final class CancelClickListener implements DialogInterface.OnClickListener {
	CancelClickListener(HtmlModeTopTouchListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
