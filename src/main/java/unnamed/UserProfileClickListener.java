/*
 * Opens a comment author's user home page through a USER_HOME ActionItem carrying "&hpUid=" and
 * the userId.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
	
	private WeShopItemAdapter owner;
	private CommentItem item;
	
	UserProfileClickListener(WeShopItemAdapter owner, CommentItem item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		// A userId of zero or less does nothing, so such comments open no page.
		if (item.userId > 0) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = ActionLauncher.USER_HOME;
			actionItem.actionParam = "&hpUid="+item.userId;
			ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(owner.owner), actionItem, null);
		}
		
	}
}
