package unnamed;

import android.content.DialogInterface;

/** The OK button of AddressListLoader's alert: closes it. */
final class AddressListErrorDismissListener implements DialogInterface.OnClickListener {
	AddressListErrorDismissListener(AddressListLoader owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
