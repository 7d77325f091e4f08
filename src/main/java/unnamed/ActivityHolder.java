/*
 * On click, reads the saved user name from the "login" preferences and shows it in a dialog whose
 * Manage button hands this holder to ManageAccountDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2951893.R;
import android.content.Context;

/** The account row: who is logged in, and the way to the account menu. */
final class ActivityHolder implements View.OnClickListener {
	final OptionListAdapter host;

	ActivityHolder(OptionListAdapter adapter) {
		this.host = adapter;
	}

	public final void onClick(View v) {
		// When no user name has been saved, the label shows with an empty name.
		String name = host.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		new AlertDialog.Builder(host.activity).setTitle(R.string.manage_account).setMessage(host.activity.getString(R.string.username_label) + ": " + name)
				.setPositiveButton(R.string.manage, new ManageAccountDialogListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
