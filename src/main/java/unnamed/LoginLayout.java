package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.LoginActivity;

public final class LoginLayout extends RelativeLayout
{

	final LoginActivity activity;

	public LoginLayout(LoginActivity loginActivity, Context context)
	{
		super(context);
		activity = loginActivity;
		inflate(context, 0x7f03003c, this);
		EditText usernameText = (EditText)findViewById(0x7f0a0089);
		EditText passwordText = (EditText)findViewById(0x7f0a0107);
		((TextView)findViewById(0x7f0a0108)).setOnClickListener(new LoginSubmitListener(this, loginActivity, usernameText, passwordText));
		loginActivity.setHeaderTitle(getResources().getString(0x7f0700ac), null);
	}
}
