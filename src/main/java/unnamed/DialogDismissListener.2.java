package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopDetailPageView;

/**
 * A dialog button handler that only dismisses the dialog; the view argument is not kept.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener
{
	public DialogDismissListener(WeShopDetailPageView v)
	{
	}

	@Override
	public final void onClick(DialogInterface p1, int p2)
	{
		p1.dismiss();
	}
}
