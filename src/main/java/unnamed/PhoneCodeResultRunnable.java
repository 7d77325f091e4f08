/*
 * Posted by PhoneCodeSendTask when sending the code failed; shows the server's message through the
 * login view's showMessage with the view's activity.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopLoginView;

final class PhoneCodeResultRunnable implements Runnable {
	private PhoneCodeSendTask task;
	private ResultInfo result;

	PhoneCodeResultRunnable(PhoneCodeSendTask task, ResultInfo result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopLoginView.showMessage(this.task.listener.loginView, WeShopLoginView.getActivity(this.task.listener.loginView), this.result.message);
	}
}
