/*
 * Builds the login screen from its layout resource. It wires the submit button to a listener
 * holding the username and password fields, and it sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.LoginActivity;

public final class LoginLayout extends RelativeLayout
{

	/**
	 * Read by the login task to reach the activity for the URL, the preferences and finishing the
	 * activity.
	 */
	final LoginActivity activity;

	public LoginLayout(LoginActivity loginActivity, Context context)
	{
		super(context);
		activity = loginActivity;
		inflate(context, R.layout.login, this);
		EditText usernameText = (EditText)findViewById(R.id.login_username);
		EditText passwordText = (EditText)findViewById(R.id.login_password);
		((TextView)findViewById(R.id.login_submit)).setOnClickListener(new LoginSubmitListener(this, loginActivity, usernameText, passwordText));
		loginActivity.setHeaderTitle(getResources().getString(R.string.login_title), null);
	}
}
