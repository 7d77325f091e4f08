/*
 * Posted to the evaluation view's handler when submitting throws, to show the exception's message
 * in an alert on the UI thread.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopEvaluationView;

final class ShowErrorRunnable2 implements Runnable {
	private SubmitRunnable parent;
	private Exception e;
	
	ShowErrorRunnable2(SubmitRunnable submit, Exception exception) {
		parent = submit;
		e = exception;
	}

	public final void run() {
		WeShopEvaluationView.showAlert(parent.parent.view, WeShopEvaluationView.getActivity(parent.parent.view), e.getMessage());
	}

}
