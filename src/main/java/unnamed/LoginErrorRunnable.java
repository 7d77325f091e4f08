package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.R;

/** A login that got no reply: the server could not be reached. */
final class LoginErrorRunnable implements Runnable {
	private LoginTask task;
	private Exception error;

	LoginErrorRunnable(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(this.task.listener.layout.activity, R.string.status_error_unknwon, Toast.LENGTH_SHORT).show();
	}
}
