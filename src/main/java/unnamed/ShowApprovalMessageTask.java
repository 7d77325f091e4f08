/*
 * Shows the server's message through the view's showMessage when the approval call in
 * ApproveCommentTask fails.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class ShowApprovalMessageTask implements Runnable {
	private ApproveCommentTask owner;
	private ResultInfo result;

	ShowApprovalMessageTask(ApproveCommentTask owner, ResultInfo result) {
		this.owner = owner;
		this.result = result;
	}	
	
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.owner.owner.adapter.listView, this.owner.owner.adapter.activity, this.result.message);
	}
}
