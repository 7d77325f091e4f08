/*
 * Posted to the latest-messages list's handler after a load throws, and shows the exception's
 * message on its activity.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMessageLastListView;

/**
 * 消息加载失败线程
 * 
 */
final class LastLoadErrorRunnable implements Runnable {
	private LastLoadTask task;

	private Exception error;

	/**
	 * 消息加载失败线程
	 */
	LastLoadErrorRunnable(LastLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopMessageLastListView.showMessage(task.listView, WeShopMessageLastListView.getActivity(task.listView), error.getMessage());
	}

}
