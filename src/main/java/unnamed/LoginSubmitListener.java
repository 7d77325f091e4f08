/*
 * Takes the trimmed username and password on submit. When both are non-empty, it starts a
 * background thread that runs the login request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2951893.LoginActivity;

final class LoginSubmitListener
	implements View.OnClickListener
{

	final LoginLayout layout;
	private EditText usernameField;
	private EditText passwordField;

	LoginSubmitListener(LoginLayout loginLayout, LoginActivity loginActivity, EditText usernameText, EditText passwordText)
	{
		layout = loginLayout;
		usernameField = usernameText;
		passwordField = passwordText;
	}

	public final void onClick(View view)
	{
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		// Nothing happens when either field is blank after trimming, so whitespace-only input is
		// ignored.
		if(username == null || password == null || username.equals("") || password.equals(""))
			return;
		else
		{
			(new Thread(new LoginTask(this, username, password))).start();
			return;
		}
	}
}
