/*
 * Closes the alert dialog that LoadCartTask shows for a failed cart load; the view argument is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopCartView;

public final class CartDismissListener implements DialogInterface.OnClickListener {
	public CartDismissListener(WeShopCartView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
