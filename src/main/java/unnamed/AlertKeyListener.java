package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2951893.component.AlertDialogActivity;

public final class AlertKeyListener
implements DialogInterface.OnKeyListener
{
	private AlertDialogActivity activity;
	public AlertKeyListener(AlertDialogActivity paramAlertDialogActivity)
	{
		this.activity = paramAlertDialogActivity;
	}
	/**
	 * Back dismisses the dialog and finishes the activity. Returning true consumes every key, Back
	 * or not.
	 */
	public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
	{
		if(paramInt == KeyEvent.KEYCODE_BACK)
		{
			paramDialogInterface.dismiss();
			this.activity.finish();
		}
		return true;
	}
}
