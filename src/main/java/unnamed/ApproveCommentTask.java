/*
 * Sends the approval call for one comment and hands the outcome to the comment list view's
 * handler. A failed result posts ShowApprovalMessageTask to show the server message, and a
 * successful one posts FadeOutRowTask to remove the row.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class ApproveCommentTask implements Runnable {
	/**
	 * The click listener that created this task; it gives the adapter and the item whose id is
	 * sent.
	 */
	final ApproveClickListener owner;

	ApproveCommentTask(ApproveClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			ResultInfo result = ApiClient.approveComment(this.owner.adapter.activity, this.owner.item.id);
			
			if (!result.success) {// 如果不成功则显示一个提示
				WeShopCommentListView.getHandler(this.owner.adapter.listView).post(new ShowApprovalMessageTask(this, result));
			} else {
				WeShopCommentListView.getHandler(this.owner.adapter.listView).post(new FadeOutRowTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
