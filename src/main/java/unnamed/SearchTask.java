/*
 * Submits the typed comment on a background thread and posts the result to the UI handler:
 * SearchSuccessRunnable on success, SearchFailRunnable otherwise. The progress dialog from
 * SearchClickListener is dismissed on both the normal and the exception path, and an exception
 * posts nothing.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class SearchTask implements Runnable {
	final SearchClickListener parent;
	SearchTask(SearchClickListener searchClickListener) {
		this.parent = searchClickListener;
	}

	public final void run() {
		try {
	        // Drop the reply target once its prefix is no longer in the input
	        if ((WeShopDetailPageView.getReplyPrefix(this.parent.view) == null) || (WeShopDetailPageView.getCommentInput(this.parent.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.parent.view)) == -1)) {
	        	// Zero ids are then passed to submitComment in place of the stored reply ids.
	        	WeShopDetailPageView.setReplyCommentId(this.parent.view, 0L);
	        	WeShopDetailPageView.setReplyUserId(this.parent.view, 0L);
	        }
	        
	    	// Sends the comment target id, the full input text, both reply ids, the shop id and
	    	// two empty strings.
	    	EvaluateResult evaluateResult = ApiClient.submitComment(WeShopDetailPageView.getBaseActivity(this.parent.view), WeShopDetailPageView.getCommentTargetId(this.parent.view), WeShopDetailPageView.getCommentInput(this.parent.view).getText().toString(), WeShopDetailPageView.getReplyCommentId(this.parent.view), WeShopDetailPageView.getReplyUserId(this.parent.view), WeShopDetailPageView.getDetail(this.parent.view).shopInfo.shopId, "","");
	        if (evaluateResult.status.success) {
	        	
	        	WeShopDetailPageView.getUiHandler(this.parent.view).post(new SearchSuccessRunnable(this,evaluateResult ));
	        }
	        else {
	        	WeShopDetailPageView.getUiHandler(this.parent.view).post(new SearchFailRunnable(this,evaluateResult ));
			}
			WeShopDetailPageView.getProgressDialog(this.parent.view).dismiss();
		}catch (Exception exception) {
		    exception.printStackTrace();
		    WeShopDetailPageView.getProgressDialog(this.parent.view).dismiss();
		}
	}
}
