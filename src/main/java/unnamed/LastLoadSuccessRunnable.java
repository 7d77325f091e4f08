/*
 * Posted when a latest-messages response has a non-success status, and shows the server message
 * stored on the list view.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMessageLastListView;

/**
 * 显示消息加载返回的失败信息
 * 
 */
final class LastLoadSuccessRunnable implements Runnable {
	private LastLoadTask task;

	LastLoadSuccessRunnable(LastLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopMessageLastListView.showMessage(task.listView, WeShopMessageLastListView.getActivity(task.listView), WeShopMessageLastListView.getResponse(task.listView).status.message);
	}

}
