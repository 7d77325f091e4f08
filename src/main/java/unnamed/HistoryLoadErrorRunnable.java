/*
 * Posted to the history list's handler after a load throws. It shows the exception's message
 * through the list view on its activity.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

/**
 * 历史消息加载失败线程
 * 
 */
final class HistoryLoadErrorRunnable implements Runnable {
	private HistoryLoadTask task;
	private Exception error;

	/**
	 * 历史消息加载失败线程
	 */
	HistoryLoadErrorRunnable(HistoryLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopMessageHistroyListView.showMessage(task.listView, WeShopMessageHistroyListView.getActivity(task.listView), error.getMessage());
	}

}
