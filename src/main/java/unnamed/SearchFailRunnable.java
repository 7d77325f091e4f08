/*
 * Shows the status message returned for a failed comment submission; SearchTask posts it to the
 * page's UI handler.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class SearchFailRunnable implements Runnable {

	private SearchTask parentTask;
	private EvaluateResult result;
	SearchFailRunnable(SearchTask parentTask, EvaluateResult result) {
		this.parentTask = parentTask;
		this.result = result;
	}

	public final void run() {

	    WeShopDetailPageView.showMessage(this.parentTask.parent.view, WeShopDetailPageView.getBaseActivity(this.parentTask.parent.view), this.result.status.message);

	}
}
