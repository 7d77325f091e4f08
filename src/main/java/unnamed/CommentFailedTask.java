/*
 * Shows the server's status message through the view's showMessage when posting a comment comes
 * back unsuccessful.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class CommentFailedTask implements Runnable {
	private SubmitCommentTask owner;
	private EvaluateResult result;

	CommentFailedTask(SubmitCommentTask owner, EvaluateResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.owner.view, WeShopCommentListView.getActivity(this.owner.view), this.result.status.message);
	}
}
