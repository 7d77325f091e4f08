/*
 * Opens the user home page of one favorite entry by launching a USER_HOME ActionItem whose
 * parameter is "&hpUid=" followed by the entry's userId.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class ThumbnailClickListener implements View.OnClickListener {
	private FavoriteItem item;
	private ThumbnailAdapter adapter;
	
	ThumbnailClickListener(ThumbnailAdapter adapter, FavoriteItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionLauncher.USER_HOME;
		actionItem.actionParam = "&hpUid="+item.userId;
		// The launching activity comes from the adapter's detail view.
		ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(adapter.detailView), actionItem, null);
	}
}
