/*
 * Reacts to a press on the alert dialog using flags kept by the owning activity. In result mode it
 * stores the code as the activity result and finishes, or for codes 7 and 8 brings the main
 * activity back; otherwise it passes the activity's action, when not null, to ActionLauncher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951893.component.AlertDialogActivity;
import cn.zhui.client2951893.main;

public final class AlertClickListener
implements DialogInterface.OnClickListener
{
	private AlertDialogActivity activity;
	public AlertClickListener(AlertDialogActivity activity)
	{
		this.activity = activity;
	}
	public final void onClick(DialogInterface dialog, int which)
	{
		if (AlertDialogActivity.returnsResult(this.activity))
		{
			switch (AlertDialogActivity.resultType(this.activity))
			{
			case 1:
				this.activity.setResult(1);
				break;
			case 2:
				this.activity.setResult(2);
				break;
			case 6:
				this.activity.setResult(6);
				break;
			case 7:
			{
				Intent intent = new Intent(this.activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.activity.startActivity(intent);
				// Codes 7 and 8 return before finish(), so this listener leaves the dialog
				// activity open for them.
				return;
			}
			case 8:
			{
				Intent reloadIntent = new Intent(this.activity, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Code 8 differs from 7 only by this RELOAD extra set to true.
				reloadIntent.putExtra("RELOAD", true);
				this.activity.startActivity(reloadIntent);
				return;
			}
			default:
				break;
			}
			// Reached after setResult for codes 1, 2 and 6, and with no result set for any other
			// code.
			this.activity.finish();
		}
		else if (AlertDialogActivity.action(this.activity) != null)
			ActionLauncher.launch(this.activity, AlertDialogActivity.action(this.activity), null);
	}
}
