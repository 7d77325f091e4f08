/*
 * Dismisses the dialog on any button click. Both constructors ignore their argument, so it acts
 * the same for an activity or a detail page view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class DialogDismissListener implements DialogInterface.OnClickListener 
{
	public DialogDismissListener(BaseActivity baseActivity) 
	{
	}

	public DialogDismissListener(WeShopDetailPageView v)
	{
	}
	
    public final void onClick(DialogInterface dialog, int which) 
    {
        dialog.dismiss();
    }
}
