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
		if (WeShopCommentListView.v(this.view))
			WeShopCommentListView.j(this.view).clear();

		// 如果有数据
		if (WeShopCommentListView.t(this.view).items.size() > 0) {
			// 添加数据
			for (CommentItem comment : (ArrayList<CommentItem>) WeShopCommentListView.t(this.view).items) {
				WeShopCommentListView.j(this.view).add(comment);
			}

			// Pages after 1 only notify the existing adapter. Page 1 builds a new CommentAdapter
			// over the same list and sets it on i.
			if (WeShopCommentListView.g(this.view) > 1) {
				WeShopCommentListView.k(this.view).notifyDataSetChanged();
			} else {
				WeShopCommentListView.a(this.view, new CommentAdapter(this.view, WeShopCommentListView.f(this.view), WeShopCommentListView.w(this.view),
						WeShopCommentListView.j(this.view)));
				WeShopCommentListView.i(this.view).setAdapter(WeShopCommentListView.k(this.view));
			}
		}

		// The flag is cleared even when the result held no items.
		WeShopCommentListView.b(this.view, false);
	}
}
