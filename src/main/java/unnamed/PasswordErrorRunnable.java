package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.R;

/** A new password that got no reply: the server could not be reached. */
final class PasswordErrorRunnable implements Runnable {
	private PasswordChangeTask task;
	private Exception error;

	PasswordErrorRunnable(PasswordChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(this.task.listener.layout.activity, R.string.status_error_unknwon, Toast.LENGTH_SHORT).show();
	}
}
