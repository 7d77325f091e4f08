package unnamed;

import android.content.DialogInterface;

/** The OK button of CityCheckRunnable's alert: closes it. */
final class CityLimitDismissListener implements DialogInterface.OnClickListener {
	CityLimitDismissListener(CityCheckRunnable owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
