package unnamed;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.view.WeShopLoginView;

/**
 * Background login with phone and code. Both outcomes are posted back through the login view's
 * handler.
 */
final class LoginTask2 implements Runnable {
	final LoginClickListener listener;
	LoginTask2(LoginClickListener listener) {
		this.listener = listener;
	}
	public final void run() {
		try {
			BaseActivity localBaseActivity = WeShopLoginView
					.getActivity(listener.loginView);
			String str1 = WeShopLoginView.getPhoneEdit(listener.loginView)
					.getText().toString();
			String str2 = WeShopLoginView.getCodeEdit(listener.loginView)
					.getText().toString();
			LoginResult2 localLoginResult2 = new LoginResult2(
					HttpClient.request(localBaseActivity, UrlBuilder
							.baseUrl(localBaseActivity, "")
							+ "/weshop/login/WsUserLoginByPhone."
							+ UrlBuilder.extension + "?phone=" + str1 + "&code="
							+ str2 + UrlBuilder.commonParams(localBaseActivity), 0,
							true, false));
			if (localLoginResult2.result.success) {
				// The global user info is set on this worker thread before the success runnable is
				// posted. It is therefore in place when that runnable closes the activity.
				MyApplication.userInfo = localLoginResult2.userInfo;
				MyApplication.loggedIn = true;
				WeShopLoginView.getHandler(listener.loginView).post(
						new LoginSuccessRunnable(this, localLoginResult2));
			} else {
				WeShopLoginView.getHandler(listener.loginView).post(
						new LoginFailRunnable(this, localLoginResult2));
			}
		} catch (Exception localException) {
			// Errors are only logged. Nothing is posted, so no toast appears.
			localException.printStackTrace();
		}
	}
}
