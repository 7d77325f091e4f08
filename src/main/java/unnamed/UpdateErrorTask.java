package unnamed;

import cn.zhui.client2951893.OptionListActivity;
import cn.zhui.client2951893.R;

/** The check did not reach the server, or its answer could not be read. */
final class UpdateErrorTask implements Runnable {
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorTask(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ApiClient.log("update check: " + error);
		OptionListActivity activity = task.parent.adapter.activity;
		ActionLauncher.showMessage(activity, activity.getString(R.string.status_error_unknwon), null);
	}
}
