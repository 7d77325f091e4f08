/*
 * Starts the change-password request on a new background thread each time submit is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2951893.ChangePasswordActivity;

final class PasswordSubmitListener
	implements View.OnClickListener
{

	final ChangePasswordLayout layout;
	/**
	 * Read by the change task when it runs, not when the click happens.
	 */
	final EditText oldField;
	final EditText newField;

	PasswordSubmitListener(ChangePasswordLayout changePasswordLayout, ChangePasswordActivity changePasswordActivity, EditText oldText, EditText newText)
	{
		layout = changePasswordLayout;
		oldField = oldText;
		newField = newText;
	}

	public final void onClick(View view)
	{
		(new Thread(new PasswordChangeTask(this))).start();
	}
}
