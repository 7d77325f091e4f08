package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.R;

/** A new user name that got no reply: the server could not be reached. */
final class UsernameErrorRunnable implements Runnable {
	private UsernameChangeTask task;
	private Exception error;

	UsernameErrorRunnable(UsernameChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(this.task.listener.layout.activity, R.string.status_error_unknwon, Toast.LENGTH_SHORT).show();
	}
}
