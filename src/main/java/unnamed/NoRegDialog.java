package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951893.R;

/** The choice between registering and logging in, for a start with no login and no auto-registration. */
public final class NoRegDialog implements Runnable {
	final StartUpRunnable owner;

	public NoRegDialog(StartUpRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(owner.activity).setTitle(R.string.app_tip).setMessage(R.string.noreg_message).setCancelable(false)
				.setPositiveButton(R.string.register, new RegDialogClickListener(this)).setNegativeButton(R.string.login, new LoginDialogClickListener(this)).show();
	}
}
