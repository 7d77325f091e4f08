package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

public final class RefreshCommentsTask implements Runnable {
	private WeShopCommentListView view;

	public RefreshCommentsTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// This always reloads page 1 with 20 per page through loadShopComments, whatever the
			// action is.
			CommentResult result = ApiClient.loadShopComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
			
			if (result.status.success) {
				// Page 1 replaces the old rows when ShowCommentsTask shows it, on the UI thread
				// that the list's adapter reads them on.
				WeShopCommentListView.setResult(this.view, result);
				
				WeShopCommentListView.showComments(this.view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
