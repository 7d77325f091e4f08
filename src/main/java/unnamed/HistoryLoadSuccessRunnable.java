/*
 * Posted when a history response has a non-success status. It shows the server message from the
 * response stored on the list view when it runs.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

/**
 * 显示历史消息加载返回的失败信息
 * 
 */
final class HistoryLoadSuccessRunnable implements Runnable {
	private HistoryLoadTask task;

	HistoryLoadSuccessRunnable(HistoryLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopMessageHistroyListView.showMessage(task.listView, WeShopMessageHistroyListView.getActivity(task.listView), WeShopMessageHistroyListView.getResponse(task.listView).status.message);
	}

}
