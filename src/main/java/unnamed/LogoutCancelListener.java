package unnamed;

import android.content.DialogInterface;

/** Keeps the login: the dialog just closes. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(LogoutClickListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
