/*
 * Dialog button handler that only dismisses the dialog; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopShopHomeView;

public final class DialogDismissListener5 implements DialogInterface.OnClickListener
{
	public DialogDismissListener5(WeShopShopHomeView view)
	{
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
