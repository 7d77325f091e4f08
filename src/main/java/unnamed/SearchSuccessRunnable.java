/*
 * Updates the page after a comment was submitted: it empties the input, hides the soft keyboard,
 * restores the input background and drops focus. It then puts the returned comment at the front of
 * the comment section and selects tab 0. When the list starts empty, the new adapter wraps that
 * same list, so later inserts show after notifyDataSetChanged.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

import java.util.ArrayList;

final class SearchSuccessRunnable implements Runnable {

	private SearchTask parentTask;
	private EvaluateResult result;
	SearchSuccessRunnable(SearchTask parentTask, EvaluateResult result) {
		this.parentTask = parentTask;
		this.result = result;
	}

	public final void run() {
		WeShopDetailPageView.getCommentInput(this.parentTask.parent.view).setText("");
		WeShopDetailPageView.getInputMethodManager(this.parentTask.parent.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.parentTask.parent.view).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(this.parentTask.parent.view).setBackgroundResource(R.drawable.bg_searchbar);
		WeShopDetailPageView.getCommentInput(this.parentTask.parent.view).clearFocus();

	    // A null or empty list gets a fresh list that holds only the new comment, plus a new
	    // adapter and a visible comment list.
	    if ((WeShopDetailPageView.getDetail(this.parentTask.parent.view).commentSection.items == null) || (WeShopDetailPageView.getDetail(this.parentTask.parent.view).commentSection.items.size() <= 0)) {
	    	(WeShopDetailPageView.getDetail(this.parentTask.parent.view).commentSection).items = new ArrayList();
	        WeShopDetailPageView.getCommentList(this.parentTask.parent.view).setVisibility(View.VISIBLE);
	        (WeShopDetailPageView.getDetail(this.parentTask.parent.view).commentSection).items.add(this.result.comment);
	        WeShopDetailPageView.setCommentAdapter(this.parentTask.parent.view,new WeShopItemAdapter(this.parentTask.parent.view,WeShopDetailPageView.getDetail(this.parentTask.parent.view).commentSection.items));
	        WeShopDetailPageView.getCommentList(this.parentTask.parent.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.parentTask.parent.view));
	    }
	    else if ((WeShopDetailPageView.getDetail(this.parentTask.parent.view).commentSection.items.size() > 0) && (WeShopDetailPageView.getDetail(this.parentTask.parent.view).commentSection.items.size() <= 2)) {
        
	    	(WeShopDetailPageView.getDetail(this.parentTask.parent.view).commentSection).items.add(0, this.result.comment);
	    	// This relies on a comment adapter already being set on the page for the existing
	    	// items.
	    	WeShopDetailPageView.getCommentAdapter(this.parentTask.parent.view).notifyDataSetChanged();
	    }
	    else {
	    	
	    	(WeShopDetailPageView.getDetail(this.parentTask.parent.view).commentSection).items.remove(2);
	    	(WeShopDetailPageView.getDetail(this.parentTask.parent.view).commentSection).items.add(0, this.result.comment);
	    	// Index 2 was dropped before the insert, so three items stay three, e.g. [a, b, c]
	    	// becomes [new, a, b].
	    	WeShopDetailPageView.getCommentAdapter(this.parentTask.parent.view).notifyDataSetChanged();
	    }
	    this.parentTask.parent.view.setTab(0);
	}
}
