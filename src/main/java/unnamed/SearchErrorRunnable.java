/*
 * Posted to the UI handler when a search throws; it only takes down the loading dialog and shows
 * no message.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopShopHomeView;

final class SearchErrorRunnable implements Runnable
{
	private ShopSearchRunnable task;
	
	SearchErrorRunnable(ShopSearchRunnable task)
	{
		this.task = task;
	}
	
	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
		
	}
}
