/*
 * Posted to the login view's handler after a failed login; shows the server's message in a short
 * toast on the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.view.WeShopLoginView;

final class LoginFailRunnable implements Runnable {
	private LoginTask2 task;
	private LoginResult2 response;

	LoginFailRunnable(LoginTask2 task, LoginResult2 response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.task.listener.loginView), this.response.result.message, Toast.LENGTH_SHORT).show();
	}
}
