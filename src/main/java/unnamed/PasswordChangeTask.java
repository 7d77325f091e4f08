/*
 * Sends the change-password request on a background thread. It posts the server's message to the
 * UI thread, and on success it clears the saved password entry and finishes the activity.
 * Exceptions are posted to the same handler as an error.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2951893.ChangePasswordActivity;

import java.net.URLEncoder;
import android.content.Context;

final class PasswordChangeTask
	implements Runnable
{

	final PasswordSubmitListener listener;

	PasswordChangeTask(PasswordSubmitListener passwordSubmitListener)
	{
		listener = passwordSubmitListener;
	}

	public final void run()
	{
		try
		{
			// The field text is read here on the background thread at the moment the request runs.
			String oldPassword = listener.oldField.getText().toString();
			String newPassword = listener.newField.getText().toString();
			ChangePasswordActivity changePasswordActivity = listener.layout.activity;
			String url = UrlBuilder.baseUrl(changePasswordActivity, "") + "/passport/UserPswEdit." + UrlBuilder.extension + "?" + UrlBuilder.commonParams(changePasswordActivity);
			// Both passwords go in the POST body, each one URL-encoded.
			PasswordEditResult result = new PasswordEditResult(HttpClient.post(changePasswordActivity, url, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword)));
			String message = result.status.message;
			// The message is posted whether the change succeeded or not.
			ChangePasswordActivity.getHandler(listener.layout.activity).post(new PasswordResultRunnable(this, message));
			if(result.status.success)
			{
				SharedPreferences.Editor editor = listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("password", "");
				editor.commit();
				listener.layout.activity.finish();
			}
		}
		catch(Exception exception)
		{
			ChangePasswordActivity.getHandler(listener.layout.activity).post(new PasswordErrorRunnable(this, exception));
		}
	}
}
