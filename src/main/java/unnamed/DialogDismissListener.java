package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.BaseActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener 
{
	public DialogDismissListener(BaseActivity baseActivity) 
	{
	}
	
    /**
     * Closes only the dialog; the activity passed in is not kept.
     */
    public final void onClick(DialogInterface dialog, int which) 
    {
        dialog.dismiss();
    }
}
