/*
 * Shows the server's answer to a password change as a short toast on the activity reached through
 * the task's listener and layout.
 */
package unnamed;

import android.widget.Toast;

/** The server's answer to a new password. */
final class PasswordResultRunnable implements Runnable {
	private PasswordChangeTask task;
	private String message;

	PasswordResultRunnable(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.task.listener.layout.activity, this.message, Toast.LENGTH_SHORT).show();
	}
}
