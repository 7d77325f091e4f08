/*
 * Shows the failure message of a logistics result through the view's showMessage with the view's
 * activity; posted by LogisticsParseRunnable when the result is not a success.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopLogisticView;

final class LogisticsRefreshRunnable implements Runnable {
	private LogisticsParseRunnable parent;

	LogisticsRefreshRunnable(LogisticsParseRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		WeShopLogisticView.showMessage(parent.task.clickListener.logisticView, WeShopLogisticView.getActivity(parent.task.clickListener.logisticView), parent.result.info.message);
	}
}
