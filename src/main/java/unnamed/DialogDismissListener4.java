/*
 * Dialog button listener that only dismisses the dialog; the order view passed to its constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopMyOrderView;

public final class DialogDismissListener4 implements DialogInterface.OnClickListener {
	
	public DialogDismissListener4(WeShopMyOrderView orderView) {

	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
