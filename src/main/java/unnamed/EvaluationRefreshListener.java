/*
 * On each change notification, re-applies the evaluation view's own refresh data to that view
 * through applyRefreshData.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopEvaluationView;

public final class EvaluationRefreshListener implements ChangeCallback {
	private WeShopEvaluationView view;
	
	public EvaluationRefreshListener(WeShopEvaluationView v) {
		view = v;
	}

	public final void onChange() {
		WeShopEvaluationView.applyRefreshData(view, WeShopEvaluationView.getRefreshData(view));
	}
}
