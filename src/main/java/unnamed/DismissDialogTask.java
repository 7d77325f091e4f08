/*
 * Dismisses the comment list view's dialog for the view held by a ViewOwner.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class DismissDialogTask implements Runnable {
	private ViewOwner owner;

	DismissDialogTask(ViewOwner owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.getDialog(this.owner.listView).dismiss();
	}
}
