/*
 * Opens the commenter's home page when their avatar is tapped, using ActionLauncher with action
 * USER_HOME.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopCommentListView;

final class ProfileClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private CommentItem comment;

	ProfileClickListener(CommentAdapter adapter, CommentItem comment) {
		this.adapter = adapter;
		this.comment = comment;
	}
	
	@Override
	public final void onClick(View view) {
		// Only a positive userId opens a profile, and avatars in SHOP_COMMENTS lists never do.
		if (this.comment.userId > 0 && WeShopCommentListView.getActionItem(this.adapter.listView).actionType != ActionLauncher.SHOP_COMMENTS) {
			ActionItem item = new ActionItem();
			item.actionType = ActionLauncher.USER_HOME;
			// User id 15 gives the parameter "&hpUid=15".
			item.actionParam = "&hpUid=" + this.comment.userId;
			ActionLauncher.launch(this.adapter.activity, item, null);
		}
	}

}
