/*
 * Starts the change-username request on a new background thread each time submit is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2951893.ChangeUsernameActivity;

final class UsernameSubmitListener
	implements View.OnClickListener
{

	final ChangeUsernameLayout layout;
	/**
	 * Read by the change task when it runs, not when the click happens.
	 */
	final EditText passwordField;
	final EditText newField;

	UsernameSubmitListener(ChangeUsernameLayout changeUsernameLayout, ChangeUsernameActivity changeUsernameActivity, EditText passwordText, EditText newUsernameText)
	{
		layout = changeUsernameLayout;
		passwordField = passwordText;
		newField = newUsernameText;
	}

	public final void onClick(View view)
	{
		(new Thread(new UsernameChangeTask(this))).start();
	}
}
