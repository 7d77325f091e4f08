/*
 * Posted when the API submit reports failure, to show the status message of that EvaluateResult in
 * an alert on the UI thread.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopEvaluationView;

final class ShowResultRunnable implements Runnable {
	private SubmitRunnable parent;
	private EvaluateResult result;
	
	ShowResultRunnable(SubmitRunnable submit, EvaluateResult evaluateResult) {
		parent = submit;
		result = evaluateResult;
	}

	public final void run() {
		WeShopEvaluationView.showAlert(parent.parent.view, WeShopEvaluationView.getActivity(parent.parent.view), result.status.message);

	}
}
