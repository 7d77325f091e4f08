/*
 * Sends the WsCommentApproval request for the comment held by a LikeClickListener and routes the
 * parsed status to one of three handler tasks. Success posts ApproveSuccessTask, a failed status
 * posts ApproveFailureTask, and any exception posts ApproveErrorTask.
 */
package unnamed;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopCommentListView;

import org.json.JSONObject;

final class ApproveRequestTask implements Runnable {
	final LikeClickListener owner;
	
	ApproveRequestTask(LikeClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			BaseActivity activity = this.owner.adapter.activity;
			long commentId = this.owner.comment.id;

			// For comment id 42 the URL is the base URL, then "/weshop/item/WsCommentApproval.",
			// the extension, "?commentId=42", then the common parameters.
			String url = new StringBuilder(UrlBuilder.baseUrl(activity, "")).append("/weshop/item/WsCommentApproval.")
					.append(UrlBuilder.extension).append("?").append("commentId").append("=").append(commentId).append(UrlBuilder.commonParams(activity)).toString();
			// Only the "StatusInfo" object of the JSON reply is read; a reply that is not JSON
			// throws into the catch below.
			ResultInfo result = new ResultInfo(new JSONObject(HttpClient.request(activity, url, 0, true, false)).optJSONObject("StatusInfo"));
			
			if (result.success) {
				WeShopCommentListView.getHandler(this.owner.adapter.listView).post(new ApproveSuccessTask(this, result));
			} else {
				WeShopCommentListView.getHandler(this.owner.adapter.listView).post(new ApproveFailureTask(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// This task only dismisses the dialog, so the user sees no message for this case.
			WeShopCommentListView.getHandler(this.owner.adapter.listView).post(new ApproveErrorTask(this));
		}
	}
}
