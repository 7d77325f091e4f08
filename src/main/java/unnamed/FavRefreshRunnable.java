package unnamed;

import cn.zhui.client2951893.view.WeShopDetailPageView;

final class FavRefreshRunnable implements Runnable {
	private FavoriteToggleRunnable parentTask;
	private ActionData result;
	
	FavRefreshRunnable(FavoriteToggleRunnable paramFavoriteToggleRunnable, ActionData paramActionData) {
		this.parentTask = paramFavoriteToggleRunnable;
		this.result = paramActionData;
	}
	
	/**
	 * Shows the server message after a failed removal. The icon, flag and user list are left
	 * unchanged.
	 */
	public final void run() {
		WeShopDetailPageView.showMessage(this.parentTask.parent.view, WeShopDetailPageView.getBaseActivity(this.parentTask.parent.view), this.result.result.message);
	}
	
}
