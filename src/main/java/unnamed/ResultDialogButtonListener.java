package unnamed;

import android.content.DialogInterface;

/** A pay's failure message is read: it closes, and the pay screen stays for another try. */
final class ResultDialogButtonListener implements DialogInterface.OnClickListener {

	ResultDialogButtonListener(PayResultDialogTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
