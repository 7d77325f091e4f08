package unnamed;

/** Shows the server's message for a login it refused; the form stays. */
final class LoginResultRunnable implements Runnable {
	private LoginTask task;
	private LoginResult result;

	LoginResultRunnable(LoginTask task, LoginResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		ActionLauncher.showMessage(this.task.listener.layout.activity, this.result.status.message, this.result.status);
	}
}
