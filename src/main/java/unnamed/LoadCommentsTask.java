/*
 * Loads one page of comments on a worker thread and stores the result in the view. It sets the
 * loading flag and calls the load API for the view's action. It then copies the server's page
 * index and page count into the view and marks the list's last page. Finally it hands display to
 * showComments. Failures go back to the handler as LoadCommentsDoneTask or LoadCommentsErrorTask.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

public final class LoadCommentsTask implements Runnable {
	final WeShopCommentListView view;
	
	public LoadCommentsTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The loading flag is set before the request; ShowCommentsTask clears it when it finishes,
		// and the catch below clears it on an exception.
		WeShopCommentListView.setLoading(this.view, true);
		
		try {
			// Action 222 loads through loadShopComments and any other action through loadComments.
			// Both use the current page and a page size of 20.
			if (WeShopCommentListView.getActionItem(this.view).actionType == ActionLauncher.SHOP_COMMENTS) {
				WeShopCommentListView.setResult(this.view, ApiClient.loadShopComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, WeShopCommentListView.getCurrentPage(this.view), 20));
			} else {
				// 根据参数获得网络获取的评论列表
				WeShopCommentListView.setResult(this.view, ApiClient.loadComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, WeShopCommentListView.getCurrentPage(this.view), 20));
			}
			
			// 若获取失败则显示错误
			if (!WeShopCommentListView.getResult(this.view).status.success) {
				// A failed status stops here, before the page fields or the comment list change.
				WeShopCommentListView.getHandler(this.view).post(new LoadCommentsDoneTask(this));
				return;
			}
			
			// 否则使获取的参数为当前参数
			WeShopCommentListView.setCurrentPage(this.view, WeShopCommentListView.getResult(this.view).pageInfo.pageIndex);
			WeShopCommentListView.setPageCount(this.view, WeShopCommentListView.getResult(this.view).pageInfo.pageCount);
			// Page 3 of 3 sets lastPage to true, and page 2 of 3 sets it to false.
			if (WeShopCommentListView.getCurrentPage(this.view) == WeShopCommentListView.getPageCount(this.view))
				WeShopCommentListView.getListView(this.view).lastPage = true;
			else
				WeShopCommentListView.getListView(this.view).lastPage = false;
			
			WeShopCommentListView.showComments(this.view);
			
		} catch (Exception e) {
			// A thrown exception clears the loading flag here, since showComments is never
			// reached.
			WeShopCommentListView.setLoading(this.view, false);
			
			// 发送消息显示错误
			WeShopCommentListView.getHandler(this.view).post(new LoadCommentsErrorTask(this, e));
		}
	}
}
