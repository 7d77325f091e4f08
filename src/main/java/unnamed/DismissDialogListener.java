/*
 * Dialog button handler that dismisses the dialog whatever button was pressed; the view given to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopEvaluationView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

	public DismissDialogListener(WeShopEvaluationView eval) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
