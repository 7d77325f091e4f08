/*
 * Shows the server's reply to a user-name change as a short toast over the activity of the
 * listener's layout.
 */
package unnamed;

import android.widget.Toast;

/** The server's answer to a new user name. */
final class UsernameResultRunnable implements Runnable {
	private UsernameChangeTask task;
	private String message;

	UsernameResultRunnable(UsernameChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.task.listener.layout.activity, this.message, Toast.LENGTH_SHORT).show();
	}
}
