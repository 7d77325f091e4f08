package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

public final class LoadCommentsTask implements Runnable {
	final WeShopCommentListView view;
	
	public LoadCommentsTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// This flag is set before the request. The catch below clears it, and ShowCommentsTask
		// clears it after items are shown.
		WeShopCommentListView.b(this.view, true);
		
		try {
			// Action 222 loads through loadShopComments and any other action through loadComments.
			// Both use page g and a page size of 20.
			if (WeShopCommentListView.d(this.view).actionType == 222) {
				WeShopCommentListView.a(this.view, ApiClient.loadShopComments(WeShopCommentListView.f(this.view), WeShopCommentListView.d(this.view).actionParam, WeShopCommentListView.g(this.view), 20));
			} else {
				// 根据参数获得网络获取的评论列表
				WeShopCommentListView.a(this.view, ApiClient.loadComments(WeShopCommentListView.f(this.view), WeShopCommentListView.d(this.view).actionParam, WeShopCommentListView.g(this.view), 20));
			}
			
			// 若获取失败则显示错误
			if (!WeShopCommentListView.t(this.view).status.success) {
				WeShopCommentListView.n(this.view).post(new LoadCommentsDoneTask(this));
				return;
			}
			
			// 否则使获取的参数为当前参数
			WeShopCommentListView.a(this.view, WeShopCommentListView.t(this.view).pageInfo.pageIndex);
			// Page index and count come from the response. When they are equal the list is marked
			// as the last page, e.g. page 3 of 3.
			WeShopCommentListView.b(this.view, WeShopCommentListView.t(this.view).pageInfo.pageCount);
			if (WeShopCommentListView.g(this.view) == WeShopCommentListView.h(this.view))
				WeShopCommentListView.i(this.view).lastPage = true;
			else
				WeShopCommentListView.i(this.view).lastPage = false;
			
			WeShopCommentListView.u(this.view);
			
		} catch (Exception e) {
			WeShopCommentListView.b(this.view, false);
			
			// 发送消息显示错误
			WeShopCommentListView.n(this.view).post(new LoadCommentsErrorTask(this, e));
		}
	}
}
