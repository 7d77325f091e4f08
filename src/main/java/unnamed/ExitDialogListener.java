/*
 * Handles the confirm button of the exit prompt: it sets RESULT_OK on the HTML-mode activity,
 * finishes every activity tracked by the application, and then ends the process.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.MyApplication;
import android.app.Activity;

final class ExitDialogListener
	implements DialogInterface.OnClickListener
{

	private HtmlModeTopTouchListener listener;

	ExitDialogListener(HtmlModeTopTouchListener htmlModeTopTouchListener)
	{
		listener = htmlModeTopTouchListener;
	}

	public final void onClick(DialogInterface dialogInterface, int which)
	{
		listener.owner.parent.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		// Ends the whole process, so nothing after this call runs.
		System.exit(0);
	}
}
