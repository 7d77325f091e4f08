/*
 * Shows the status message from the view's current result through showMessage when a comment page
 * load comes back unsuccessful.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class LoadCommentsDoneTask implements Runnable {
	private LoadCommentsTask owner;

	LoadCommentsDoneTask(LoadCommentsTask owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.owner.view, WeShopCommentListView.getActivity(this.owner.view), WeShopCommentListView.getResult(this.owner.view).status.message);
	}
}
