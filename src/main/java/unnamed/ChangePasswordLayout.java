/*
 * Builds the change-password screen from its layout resource. It wires the submit button to a
 * listener that reads the old and new password fields, and it sets the activity header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{

	/**
	 * Read by the submit listener and the change task to reach the activity.
	 */
	final ChangePasswordActivity activity;

	public ChangePasswordLayout(ChangePasswordActivity changePasswordActivity, Context context)
	{
		super(context);
		activity = changePasswordActivity;
		inflate(context, R.layout.change_password, this);
		EditText oldPasswordText = (EditText)findViewById(R.id.cp_old);
		EditText newPasswordText = (EditText)findViewById(R.id.cp_new);
		((TextView)findViewById(R.id.cp_submit)).setOnClickListener(new PasswordSubmitListener(this, changePasswordActivity, oldPasswordText, newPasswordText));
		changePasswordActivity.setHeaderTitle(getResources().getString(R.string.change_password_title), null);
	}
}
