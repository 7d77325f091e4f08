package unnamed;

import android.content.DialogInterface;

/** The missing plugin is not downloaded: the question closes, and another pay type may be chosen. */
final class CancelPayListener implements DialogInterface.OnClickListener {

	CancelPayListener(OrderPayTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
