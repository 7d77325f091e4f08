/*
 * Registers a new account automatically in the background and, on success, stores the credentials
 * so startup can continue. doInBackground builds the registration URL, sends it, and keeps the
 * parsed response, its success flag and its title; any exception leaves success false.
 * onPostExecute then runs on the UI thread. When canreg is empty it shows the new account details.
 * It saves them to the private login preferences, marks the app registered, enters the app and
 * counts down the shared latch.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.main;

public final class AutoRegisterTask extends AsyncTask<Object, Object, Object> {

	RegResponse response;
	Context context;
	private boolean success = false;
	private String title;

	public AutoRegisterTask(Context context) {
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		try {
			String url = UrlBuilder.baseUrl(context, "") + "/passport/UserRegAuto." + UrlBuilder.extension;
			url = url + "?DevName=" + context.getString(R.string.device) + UrlBuilder.commonParams(context);
			this.response = new RegResponse(HttpClient.request(context, url, 0, false, true));
			this.success = this.response.status.success;
			this.title = this.response.status.title;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.success;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (this.success) {
			UrlBuilder.loginStr = this.response.loginStr;
			String password = this.response.password;

			if (context.getString(R.string.canreg).equals("")) {
				new AlertDialog.Builder(context).setIcon(R.drawable.roundadd).setTitle(this.title).setMessage(context.getString(R.string.success) + "：\n\n" + context.getString(R.string.account) + "：" + this.response.username + "\n" + context.getString(R.string.password) + "：" + password + "\n\n" + context.getString(R.string.wifi)).show();
			}
			SharedPreferences.Editor editor = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			editor.putString("loginstr", this.response.loginStr);
			editor.putString("username", this.response.username);
			editor.putString("password", password);
			// commit writes synchronously, so the saved login is on disk before the app is
			// entered.
			editor.commit();
			main.registered = true;
			ApiClient.log("reg success");
			main.enterApp(this.context);
			// Releases the startup thread that waits on this same latch.
			main.latch().countDown();
			ApiClient.debug("ZhuiDebug", "latch.countDown()");
		} else {
			// A failed registration, parsed or not, offers another try.
			main.handler().post(new RegRetryRunnable(this));
		}
		super.onPostExecute(result);
	}
}
