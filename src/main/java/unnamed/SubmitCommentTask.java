/*
 * Posts the text in the comment input on a worker thread. It reads the reference id and the
 * replied-to comment id from the action parameter and clears the reply ids unless the reply prefix
 * is still in the text. It then calls submitComment and posts CommentPostedTask or
 * CommentFailedTask to the handler.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

public final class SubmitCommentTask implements Runnable {
	final WeShopCommentListView view;
	
	public SubmitCommentTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// 参数形如 xxx&key=value&key=value，取第二、三段的值
			String[] temp_refid = WeShopCommentListView.getActionItem(this.view).actionParam.split("&");
			
			// For "x&a=12&b=34" the reference id is 12 and the replied-to comment id is 34; fewer
			// segments or a non-number throw into the catch.
			String[] temp_refid1 = temp_refid[1].split("=");
			long refId = Long.parseLong(temp_refid1[1]);

			String[] temp_refid2 = temp_refid[2].split("=");
			long repliedtoCommentId = Long.parseLong(temp_refid2[1]);
			
			// With no prefix set, or with the "@nickname:" prefix removed from the text, the
			// comment is sent as a plain comment with reply ids 0.
			if (WeShopCommentListView.getReplyPrefix(this.view) == null || WeShopCommentListView.getInput(this.view).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.view)) == -1) {
				WeShopCommentListView.setReplyCommentId(this.view, 0L);
				WeShopCommentListView.setReplyUid(this.view, 0L);
			}
			
			EvaluateResult result = ApiClient.submitComment(WeShopCommentListView.getActivity(this.view), refId,
					WeShopCommentListView.getInput(this.view).getText().toString(), WeShopCommentListView.getReplyCommentId(this.view), WeShopCommentListView.getReplyUid(this.view),
					repliedtoCommentId, "", "");
			
			if (result.status.success) {
				WeShopCommentListView.getHandler(this.view).post(new CommentPostedTask(this, result));
			} else {
				WeShopCommentListView.getHandler(this.view).post(new CommentFailedTask(this, result));
			}
		} catch (Exception e) {
			// An exception is only printed, so the input keeps its text and no message is shown.
			e.printStackTrace();
		}
	}
}
