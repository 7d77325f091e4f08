/*
 * Builds the change-username screen from its layout resource. It wires the submit button to a
 * listener holding the password and new-username fields, and it sets the activity header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
	/**
	 * Read by the submit listener and the change task to reach the activity.
	 */
	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(ChangeUsernameActivity changeUsernameActivity, Context context)
	{
		super(context);
		activity = changeUsernameActivity;
		inflate(context, R.layout.change_username, this);
		EditText passwordText = (EditText)findViewById(R.id.cu_password);
		EditText newUsernameText = (EditText)findViewById(R.id.cu_username);
		((TextView)findViewById(R.id.cu_submit)).setOnClickListener(new UsernameSubmitListener(this, changeUsernameActivity, passwordText, newUsernameText));
		changeUsernameActivity.setHeaderTitle(getResources().getString(R.string.change_username), null);
	}
}
