/*
 * Cancels the related-items and cart-count background tasks stored on the page, passing true so
 * that a task already running may be interrupted.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class CancelTasksAction implements Cancelable{
	private WeShopDetailPageView view;
	public CancelTasksAction(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void cancel() {
		// Each task stays null until LoadDataAction creates it, so both are checked first.
		if (WeShopDetailPageView.getRelatedLoadTask(view) != null)
			WeShopDetailPageView.getRelatedLoadTask(view).cancel(true);
	    if (WeShopDetailPageView.getCartCountTask(view) != null)
	    	WeShopDetailPageView.getCartCountTask(view).cancel(true);
	
	}
}
