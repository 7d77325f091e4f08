package unnamed;

import cn.zhui.client2951893.view.WeShopMyOrderView;

/**
 * Shows the captured exception's message in the order view; that message may be null.
 */
final class OrderViewErrorTask implements Runnable {
	
	private MyOrderLoader myOrderLoader;
	private Exception exception;
	OrderViewErrorTask(MyOrderLoader myOrderLoader, Exception e) {
		this.myOrderLoader = myOrderLoader;
		this.exception = e;
	}
	
	@Override
	public final void run()
	{
		WeShopMyOrderView.showMessage(myOrderLoader.view, WeShopMyOrderView.getActivity(myOrderLoader.view), exception.getMessage());
	}
};
