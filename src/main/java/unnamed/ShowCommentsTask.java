package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

import java.util.ArrayList;

public final class ShowCommentsTask implements Runnable {
	private WeShopCommentListView view;

	public ShowCommentsTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// 如果需要清除数据
		if (WeShopCommentListView.isFirstPage(this.view))
			WeShopCommentListView.getComments(this.view).clear();

		// 如果有数据
		if (WeShopCommentListView.getResult(this.view).items.size() > 0) {
			// 添加数据
			for (CommentItem comment : (ArrayList<CommentItem>) WeShopCommentListView.getResult(this.view).items) {
				WeShopCommentListView.getComments(this.view).add(comment);
			}

			// Pages after 1 only notify the existing adapter. Page 1 builds a new CommentAdapter
			// over the same list and sets it on the list view.
			if (WeShopCommentListView.getCurrentPage(this.view) > 1) {
				WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
			} else {
				WeShopCommentListView.setAdapter(this.view, new CommentAdapter(this.view, WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getOptions(this.view),
						WeShopCommentListView.getComments(this.view)));
				WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getAdapter(this.view));
			}
		}

		// The flag is cleared even when the result held no items.
		WeShopCommentListView.setLoading(this.view, false);
	}
}
