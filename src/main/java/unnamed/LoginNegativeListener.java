package unnamed;

import android.content.DialogInterface;

/** Not now: the dialog just closes. */
final class LoginNegativeListener implements DialogInterface.OnClickListener {
	LoginNegativeListener(LogoutClickListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
