package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

/**
 * Posted after a successful submit. It hides the keyboard, empties and unfocuses the input, then
 * shows the new comment.
 */
final class CommentPostedTask implements Runnable {
	private SubmitCommentTask owner;
	private EvaluateResult result;

	CommentPostedTask(SubmitCommentTask owner, EvaluateResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.s(this.owner.view).hideSoftInputFromWindow(WeShopCommentListView.p(this.owner.view).getWindowToken(), 0);
		WeShopCommentListView.p(this.owner.view).setText("");
		WeShopCommentListView.p(this.owner.view).setBackgroundResource(2130837520);
		WeShopCommentListView.p(this.owner.view).clearFocus();
		
		// Index 0 puts the new comment at the top without reloading the list.
		WeShopCommentListView.j(this.owner.view).add(0, this.result.comment);
		WeShopCommentListView.k(this.owner.view).notifyDataSetChanged();
	}
}
