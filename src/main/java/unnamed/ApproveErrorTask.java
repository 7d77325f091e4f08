/*
 * Dismisses the comment list view's dialog after the request in ApproveRequestTask throws.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class ApproveErrorTask implements Runnable {
	private ApproveRequestTask owner;

	ApproveErrorTask(ApproveRequestTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getDialog(this.owner.owner.adapter.listView).dismiss();
	}
}
