/*
 * Dialog button handler that closes the dialog it belongs to; the logistic view passed in is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopLogisticView;

public final class DialogDismissListener3  implements DialogInterface.OnClickListener {
	
	public DialogDismissListener3(WeShopLogisticView logisticView) {
		
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
