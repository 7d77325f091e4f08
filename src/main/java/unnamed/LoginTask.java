/*
 * Performs the login request on a background thread and applies its result. On success it stores
 * the returned login string in a static field and in the "login" preferences, marks the app logged
 * in, and finishes the activity with RESULT_OK. Server failures and exceptions are posted to the
 * activity's handler so they are handled on the UI thread.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2951893.LoginActivity;
import cn.zhui.client2951893.MyApplication;

import java.net.URLEncoder;
import android.content.Context;
import android.app.Activity;

final class LoginTask
	implements Runnable
{

	final LoginSubmitListener listener;
	private String username;
	private String password;

	LoginTask(LoginSubmitListener loginSubmitListener, String user, String pass)
	{
		listener = loginSubmitListener;
		username = user;
		password = pass;
	}

	public final void run()
	{
		try
		{
			LoginActivity loginActivity = listener.layout.activity;
			// The username goes in the query string and the password in the POST body; both are
			// URL-encoded.
			String url = UrlBuilder.baseUrl(loginActivity, "") + "/passport/UserLogin." + UrlBuilder.extension + "?u=" + URLEncoder.encode(username) + UrlBuilder.commonParams(loginActivity);
			LoginResult result = new LoginResult(HttpClient.post(loginActivity, url, "p=" + URLEncoder.encode(password)));
			if(result.status.success)
			{
				// Kept in a static field so that later requests built by UrlBuilder can use it.
				UrlBuilder.loginStr = result.loginStr;
				MyApplication.loggedIn = true;
				SharedPreferences.Editor editor = listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", username);
				// Only the login string and the username are kept; the saved password entry is
				// cleared.
				editor.putString("password", "");
				editor.commit();
				listener.layout.activity.setResult(Activity.RESULT_OK);
				listener.layout.activity.finish();
			} else
			{
				// A parsed but unsuccessful result is handed to the UI thread together with its
				// status.
				LoginActivity.getHandler(listener.layout.activity).post(new LoginResultRunnable(this, result));
			}
		}
		catch(Exception exception)
		{
			LoginActivity.getHandler(listener.layout.activity).post(new LoginErrorRunnable(this, exception));
		}
	}
}
