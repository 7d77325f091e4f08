/*
 * Runs as a Runnable that shows a non-cancelable alert with the failure's message and a retry
 * button. The retry listener gets this object and reaches the start-up runnable through owner.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951893.R;

/** Tells that the start failed and offers to load again. */
public final class ErrorDialog implements Runnable {
	final StartUpRunnable owner;
	private Exception error;

	public ErrorDialog(StartUpRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		// An exception without a message falls back to the generic unknown-error string.
		String message = error.getMessage() != null ? error.getMessage() : owner.activity.getString(R.string.status_error_unknwon);
		new AlertDialog.Builder(owner.activity).setTitle(R.string.app_tip).setMessage(message).setCancelable(false).setPositiveButton(R.string.retry, new RetryDialogClickListener(this)).show();
	}
}
