/*
 * Sends a like for the listener's comment through ApiClient, then posts the failure or the success
 * runnable to the page's UI handler so the views change on that handler's thread; on an exception
 * it only prints the trace and posts nothing.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class CommentLikeRunnable implements Runnable {
	final CommentLikeClickListener listener;

	CommentLikeRunnable(CommentLikeClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
	      
			ResultInfo resultInfo = ApiClient.likeComment(WeShopDetailPageView.getBaseActivity(listener.adapter.owner), listener.comment.id);
	        if (!resultInfo.success) {
				
	        	WeShopDetailPageView.getUiHandler(listener.adapter.owner).post(new CommentLikeFailRunnable(this,resultInfo));
	        }
	        else {
	  
	        	WeShopDetailPageView.getUiHandler(listener.adapter.owner).post(new CommentLikeSuccessRunnable(this));	
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
