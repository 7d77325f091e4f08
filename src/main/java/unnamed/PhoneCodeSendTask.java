package unnamed;

import org.json.JSONObject;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopLoginView;

/**
 * Background request asking the server to send a login code to the phone number typed in.
 */
final class PhoneCodeSendTask implements Runnable {
	final PhoneCodeClickListener listener;
	PhoneCodeSendTask(PhoneCodeClickListener listener) {
		this.listener = listener;
	}
	public final void run() {
		try {
			BaseActivity localBaseActivity = WeShopLoginView
					.getActivity(listener.loginView);
			String str = WeShopLoginView.getPhoneEdit(listener.loginView)
					.getText().toString();
			ResultInfo localResultInfo = ResultInfo.of(new JSONObject(
					HttpClient.request(localBaseActivity, UrlBuilder
							.baseUrl(localBaseActivity, "")
							+ "/weshop/login/WsUserLoginSendPhoneCode."
							+ UrlBuilder.extension + "?phone=" + str
							+ UrlBuilder.commonParams(localBaseActivity), 0,
							true, false)));
			// Only a failure is reported, and it is posted to the UI handler. Success shows
			// nothing from here.
			if (!localResultInfo.success)
				WeShopLoginView.getHandler(listener.loginView).post(
						new PhoneCodeResultRunnable(this, localResultInfo));
		} catch (Exception localException) {
			// Request or parse errors are only logged, and the user sees no message.
			localException.printStackTrace();
		}
	}
}
