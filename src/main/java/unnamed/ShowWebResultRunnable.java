/*
 * Posted when the server-URL submit returns a failed StatusInfo, to show its message in an alert
 * on the UI thread.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopEvaluationView;

final class ShowWebResultRunnable implements Runnable {
	private SubmitRunnable parent;
	private ResultInfo info;
	
	ShowWebResultRunnable(SubmitRunnable submit, ResultInfo resultInfo) {
		parent = submit;
		info = resultInfo;

	}

	public final void run() {
		WeShopEvaluationView.showAlert(parent.parent.view, WeShopEvaluationView.getActivity(parent.parent.view), info.message);
	}
}
