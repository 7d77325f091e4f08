/*
 * Dialog button handler that does nothing; it keeps neither the login view nor the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopLoginView;

public final class NoOpDialogListener implements DialogInterface.OnClickListener  {
	
	public NoOpDialogListener(WeShopLoginView loginView) {

	}

	public final void onClick(DialogInterface dialog, int which) {
	
	}
}
