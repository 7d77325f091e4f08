/*
 * Worker-thread request asking the server to send a login code to the entered phone, with the
 * reply parsed as JSON into a ResultInfo. Only a failure is reported, by posting
 * PhoneCodeResultRunnable; success stays silent, and an exception is only printed.
 */
package unnamed;

import org.json.JSONObject;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopLoginView;

final class PhoneCodeSendTask implements Runnable {
	final PhoneCodeClickListener listener;
	PhoneCodeSendTask(PhoneCodeClickListener listener) {
		this.listener = listener;
	}
	public final void run() {
		try {
			BaseActivity baseActivity = WeShopLoginView
					.getActivity(listener.loginView);
			String phone = WeShopLoginView.getPhoneEdit(listener.loginView)
					.getText().toString();
			ResultInfo resultInfo = ResultInfo.of(new JSONObject(
					HttpClient.request(baseActivity, UrlBuilder
							.baseUrl(baseActivity, "")
							+ "/weshop/login/WsUserLoginSendPhoneCode."
							+ UrlBuilder.extension + "?phone=" + phone
							+ UrlBuilder.commonParams(baseActivity), 0,
							true, false)));
			if (!resultInfo.success)
				WeShopLoginView.getHandler(listener.loginView).post(
						new PhoneCodeResultRunnable(this, resultInfo));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
