package unnamed;

/** The server's answer when there is no update for the app, or the check was refused. */
final class UpdateFailedTask implements Runnable {
	private UpdateCheckTask task;
	private UpdateInfo info;

	UpdateFailedTask(UpdateCheckTask task, UpdateInfo info) {
		this.task = task;
		this.info = info;
	}

	public final void run() {
		ActionLauncher.showFailure(task.parent.adapter.activity, info.status);
	}
}
