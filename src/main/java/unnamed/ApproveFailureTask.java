/*
 * Runs on the list view's handler when the request comes back unsuccessful: it dismisses the
 * progress dialog, then shows the server's message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class ApproveFailureTask implements Runnable {
	private ApproveRequestTask owner;
	private ResultInfo result;

	ApproveFailureTask(ApproveRequestTask owner, ResultInfo result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getDialog(this.owner.owner.adapter.listView).dismiss();
		
		Toast.makeText(this.owner.owner.adapter.listView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
