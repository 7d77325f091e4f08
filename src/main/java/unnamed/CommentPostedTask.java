/*
 * Runs on the view's handler after a comment is posted: it hides the keyboard, empties and resets
 * the input box, and shows the returned comment.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class CommentPostedTask implements Runnable {
	private SubmitCommentTask owner;
	private EvaluateResult result;

	CommentPostedTask(SubmitCommentTask owner, EvaluateResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		// The keyboard is hidden first, using the input's window token, before the input is
		// cleared and loses focus.
		WeShopCommentListView.getInputMethodManager(this.owner.view).hideSoftInputFromWindow(WeShopCommentListView.getInput(this.owner.view).getWindowToken(), 0);
		WeShopCommentListView.getInput(this.owner.view).setText("");
		WeShopCommentListView.getInput(this.owner.view).setBackgroundResource(R.drawable.bg_searchbar);
		WeShopCommentListView.getInput(this.owner.view).clearFocus();
		
		// The new comment goes in at index 0, so it appears at the top without a reload; the
		// adapter must then be notified to redraw.
		WeShopCommentListView.getComments(this.owner.view).add(0, this.result.comment);
		WeShopCommentListView.getAdapter(this.owner.view).notifyDataSetChanged();
	}
}
