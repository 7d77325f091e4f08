/*
 * Applies a successful request on the UI thread: it dismisses the dialog, adds one to the
 * comment's like count, rewrites that row's like text, and toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class ApproveSuccessTask implements Runnable {
	private ApproveRequestTask owner;
	private ResultInfo result;

	ApproveSuccessTask(ApproveRequestTask owner, ResultInfo result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getDialog(this.owner.owner.adapter.listView).dismiss();
		
		// The count changes locally by one rather than being read from the server, so a count of 4
		// becomes 5 and the text reads like_count, a space, then 5.
		this.owner.owner.comment.likeCount = (this.owner.owner.comment.likeCount + 1);
		
		this.owner.owner.holder.likeText.setText(this.owner.owner.adapter.activity.getResources().getString(R.string.like_count)
				+ " " + this.owner.owner.comment.likeCount);
		
		Toast.makeText(this.owner.owner.adapter.listView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
