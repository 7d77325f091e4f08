/*
 * Worker-thread step after a logistics option is picked: fetches the logistics for the clicked
 * item's action parameter, dismisses the progress dialog and posts LogisticsParseRunnable with the
 * result to the view's handler. On an exception the dialog is dismissed as well and nothing is
 * posted.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopLogisticView;

final class LogisticsLoadTask implements Runnable {
	final SelectItemClickListener clickListener;
	LogisticsLoadTask(SelectItemClickListener clickListener) {
		this.clickListener = clickListener;
	}
	public final void run() {
		try {
			LogisticsResult logisticsResult = ApiClient.getLogistics(
					WeShopLogisticView.getActivity(clickListener.logisticView),
					clickListener.item.actionParam);
			WeShopLogisticView.getProgressDialog(clickListener.logisticView)
					.dismiss();
			WeShopLogisticView.getHandler(clickListener.logisticView).post(
					new LogisticsParseRunnable(this, logisticsResult));
		} catch (Exception exception) {
			WeShopLogisticView.getProgressDialog(clickListener.logisticView)
					.dismiss();
			exception.printStackTrace();
		}
	}
}
