/*
 * Closes a dialog from the comment list view when its button is clicked; the view argument is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopCommentListView;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
	public DismissClickListener2(WeShopCommentListView view) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
