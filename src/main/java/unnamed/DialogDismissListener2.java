/*
 * Dismisses the dialog whose button was clicked, for any button; the list view given to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

/**
 * 对话弹出框消失监听
 * 
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {

	public DialogDismissListener2(WeShopMessageHistroyListView adapter) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
