/*
 * Dismisses the dialog and finishes its activity on the back key, and reports every key as
 * handled.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2951893.component.AlertDialogActivity;

public final class AlertKeyListener
implements DialogInterface.OnKeyListener
{
	private AlertDialogActivity activity;
	public AlertKeyListener(AlertDialogActivity activity)
	{
		this.activity = activity;
	}
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// The key action isn't checked, so both press and release of back reach this branch.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			dialog.dismiss();
			this.activity.finish();
		}
		return true;
	}
}
