/*
 * Shows the message of the exception caught while loading comments, using the view's showMessage
 * on the handler thread.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class LoadCommentsErrorTask implements Runnable {
	private LoadCommentsTask owner;
	private Exception error;

	LoadCommentsErrorTask(LoadCommentsTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.owner.view, WeShopCommentListView.getActivity(this.owner.view), this.error.getMessage());
	}
}
