/*
 * Shows why automatic registration failed in a dialog that cannot be cancelled, whose retry button
 * starts a new registration task with the same context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client2951893.R;

/** Tells that the automatic registration failed and offers to try it again. */
public final class RegRetryRunnable implements Runnable, DialogInterface.OnClickListener {
	private AutoRegisterTask task;

	public RegRetryRunnable(AutoRegisterTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// A null response means no reply was parsed, so the generic unknown-error text stands in
		// for the server's message.
		String message = task.response != null ? task.response.status.message : task.context.getString(R.string.status_error_unknwon);
		new AlertDialog.Builder(task.context).setTitle(R.string.app_tip).setMessage(message).setCancelable(false).setPositiveButton(R.string.retry, this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new AutoRegisterTask(task.context).execute();
	}
}
