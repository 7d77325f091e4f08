package unnamed;

import cn.zhui.client2951893.view.WeShopMyOrderView;

/**
 * Shows the status message of the view's order result, reading the result when run rather than
 * when posted.
 */
final class OrderViewUpdateTask implements Runnable {
	
	private MyOrderLoader myOrderLoader;
	OrderViewUpdateTask(MyOrderLoader myOrderLoader) {
		this.myOrderLoader = myOrderLoader;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(myOrderLoader.view, WeShopMyOrderView.getActivity(myOrderLoader.view), WeShopMyOrderView.getOrderResult(myOrderLoader.view).status.message);
	}
}
