package unnamed;

import cn.zhui.client2951893.view.WeShopShopHomeView;

final class SearchErrorRunnable implements Runnable
{
	private ShopSearchRunnable task;
	
	SearchErrorRunnable(ShopSearchRunnable q)
	{
		task=q;
	}
	
	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
		
	}
}
