package unnamed;

import android.content.DialogInterface;

/** The OK button of DeleteErrorDialog's alert: closes it. */
final class DeleteErrorDismissListener implements DialogInterface.OnClickListener {
	DeleteErrorDismissListener(DeleteErrorDialog owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
