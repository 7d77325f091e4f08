package unnamed;

import cn.zhui.client2951893.R;

/** A load that failed before a reply came: the action dialog with the common message and Retry. */
final class ShowLoadErrorRunnable implements Runnable {
	private LoadContentTask task;
	private Exception error;

	ShowLoadErrorRunnable(LoadContentTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ApiClient.debug("ZhuiDebug", String.valueOf(this.error));
		ResultInfo info = new ResultInfo(null);
		info.message = this.task.contentView.context.getString(R.string.default_error_message);
		this.task.contentView.GetActionDialog(this.task.contentView.context, info);
	}
}
