/*
 * Handles a click on a comment's like block: it shows the view's dialog and starts
 * ApproveRequestTask on a new thread. The success task uses the held row holder to rewrite the
 * like text.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class LikeClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final ItemViewHolder3 holder;
	
	LikeClickListener(CommentAdapter adapter, CommentItem comment, ItemViewHolder3 holderItem) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holderItem;
	}

	@Override
	public final void onClick(View view) {
		// The dialog is shown before the check below, and the posted success, failure or error
		// task dismisses it.
		WeShopCommentListView.getDialog(this.adapter.listView).show();

		// The request thread starts only when isNetworkAvailable returns true.
		if (DensityUtils.isNetworkAvailable((Context) this.adapter.activity))
			new Thread(new ApproveRequestTask(this)).start();
	}
}
