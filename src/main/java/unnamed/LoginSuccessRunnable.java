/*
 * Posted to the login view's handler after a successful login; shows the server's message in a
 * short toast and then finishes the login activity, closing the screen.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	private LoginTask2 task;
	private LoginResult2 response;

	LoginSuccessRunnable(LoginTask2 task, LoginResult2 response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.task.listener.loginView), this.response.result.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(this.task.listener.loginView).finish();
	}
}
