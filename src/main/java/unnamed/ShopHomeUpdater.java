/*
 * Runs the view's loadItems, as a task for a handler or a thread to carry out later.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopShopHomeView;

public final class ShopHomeUpdater implements Runnable
{
	private WeShopShopHomeView shopView;
	
	public ShopHomeUpdater(WeShopShopHomeView view)
	{
		shopView=view;
	}
	
	@Override
	public final void run() {
		WeShopShopHomeView.loadItems(shopView);
	}
}
