/*
 * Runs on a worker thread: reads the phone and code fields, sends them to the phone-login endpoint
 * and wraps the reply in LoginResult2. On success it stores the user info and the logged-in flag
 * in MyApplication before posting LoginSuccessRunnable; otherwise it posts LoginFailRunnable. All
 * UI work goes through the view's handler, and an exception is only printed, so the user then gets
 * no message.
 */
package unnamed;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.view.WeShopLoginView;

final class LoginTask2 implements Runnable {
	final LoginClickListener listener;
	LoginTask2(LoginClickListener listener) {
		this.listener = listener;
	}
	public final void run() {
		try {
			BaseActivity baseActivity = WeShopLoginView
					.getActivity(listener.loginView);
			String phone = WeShopLoginView.getPhoneEdit(listener.loginView)
					.getText().toString();
			String code = WeShopLoginView.getCodeEdit(listener.loginView)
					.getText().toString();
			LoginResult2 loginResult2 = new LoginResult2(
					HttpClient.request(baseActivity, UrlBuilder
							.baseUrl(baseActivity, "")
							+ "/weshop/login/WsUserLoginByPhone."
							+ UrlBuilder.extension + "?phone=" + phone + "&code="
							+ code + UrlBuilder.commonParams(baseActivity), 0,
							true, false));
			if (loginResult2.result.success) {
				MyApplication.userInfo = loginResult2.userInfo;
				MyApplication.loggedIn = true;
				WeShopLoginView.getHandler(listener.loginView).post(
						new LoginSuccessRunnable(this, loginResult2));
			} else {
				WeShopLoginView.getHandler(listener.loginView).post(
						new LoginFailRunnable(this, loginResult2));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
