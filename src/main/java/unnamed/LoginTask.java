package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2951893.LoginActivity;

import java.net.URLEncoder;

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
			String user = username;
			String pass = password;
			String url = UrlBuilder.getBaseUrl(loginActivity, "") + "/passport/UserLogin." + UrlBuilder.pageExtension + "?u=" + URLEncoder.encode(user) + "&p=" + URLEncoder.encode(pass) + UrlBuilder.getCommonParams(loginActivity);
			LoginResult result = new LoginResult(HttpClient.fetch(loginActivity, url, 0, false, true));
			if(result.status.success)
			{
				UrlBuilder.loginString = result.loginString;
				SharedPreferences.Editor editor = listener.layout.activity.getSharedPreferences("login", 0).edit();
				editor.putString("loginstr", result.loginString);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
				listener.layout.activity.setResult(-1);
				listener.layout.activity.finish();
			} else
			{
				LoginActivity.getHandler(listener.layout.activity).post(new LoginResultRunnable(this, result));
			}
		}
		catch(Exception exception)
		{
			LoginActivity.getHandler(listener.layout.activity).post(new LoginErrorRunnable(this, exception));
		}
	}
}
