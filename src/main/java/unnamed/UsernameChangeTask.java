/*
 * Sends the change-username request on a background thread. It posts the server's message to the
 * UI thread, and on success it stores the new login string in the static field and in the "login"
 * preferences along with the new username, then finishes the activity. Exceptions are posted as
 * errors.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2951893.ChangeUsernameActivity;

import java.net.URLEncoder;
import android.content.Context;

final class UsernameChangeTask
	implements Runnable
{

	final UsernameSubmitListener listener;

	UsernameChangeTask(UsernameSubmitListener usernameSubmitListener)
	{
		listener = usernameSubmitListener;
	}

	public final void run()
	{
		try
		{
			String password = listener.passwordField.getText().toString();
			String newUsername = listener.newField.getText().toString();
			ChangeUsernameActivity changeUsernameActivity = listener.layout.activity;
			// The new username goes in the query string and the password in the POST body; both
			// are URL-encoded.
			String url = UrlBuilder.baseUrl(changeUsernameActivity, "") + "/passport/UserNameEdit." + UrlBuilder.extension + "?NewUserName=" + URLEncoder.encode(newUsername) + UrlBuilder.commonParams(changeUsernameActivity);
			// The response is parsed as a LoginResult because a successful change returns a new
			// login string.
			LoginResult result = new LoginResult(HttpClient.post(changeUsernameActivity, url, "PassWord=" + URLEncoder.encode(password)));
			String message = result.status.message;
			ChangeUsernameActivity.getHandler(listener.layout.activity).post(new UsernameResultRunnable(this, message));
			if(result.status.success)
			{
				// Requests built after this point use the new login string.
				UrlBuilder.loginStr = result.loginStr;
				SharedPreferences.Editor editor = listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", newUsername);
				editor.commit();
				listener.layout.activity.finish();
			}
		}
		catch(Exception exception)
		{
			ChangeUsernameActivity.getHandler(listener.layout.activity).post(new UsernameErrorRunnable(this, exception));
		}
	}
}
