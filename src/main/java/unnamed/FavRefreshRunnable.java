/*
 * Shows the server's message on the page when removing a favorite fails; FavoriteToggleRunnable
 * posts it to the UI handler with the failed ActionData.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class FavRefreshRunnable implements Runnable {
	private FavoriteToggleRunnable parentTask;
	private ActionData result;
	
	FavRefreshRunnable(FavoriteToggleRunnable parentTask, ActionData result) {
		this.parentTask = parentTask;
		this.result = result;
	}
	
	public final void run() {
		WeShopDetailPageView.showMessage(this.parentTask.parent.view, WeShopDetailPageView.getBaseActivity(this.parentTask.parent.view), this.result.result.message);
	}
	
}
