/*
 * On tap, asks for confirmation. The logout button hands off to LogoutDialogListener, and cancel,
 * having no listener, just closes the alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2951893.R;

/** Asks before logging out. */
final class ExitClickListener implements View.OnClickListener {
	final OptionListAdapter host;

	ExitClickListener(OptionListAdapter adapter) {
		this.host = adapter;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(host.activity).setTitle(R.string.app_tip).setMessage(R.string.logout_confirm)
				.setPositiveButton(R.string.logout, new LogoutDialogListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
