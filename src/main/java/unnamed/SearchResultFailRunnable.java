/*
 * UI-thread half of a search whose status reports failure: it dismisses the loading dialog and
 * shows the server's message from that response.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopShopHomeView;

final class SearchResultFailRunnable implements Runnable
{
	
	private ShopSearchRunnable task;
	private SearchItemsResponse response;
	
	SearchResultFailRunnable(ShopSearchRunnable task,SearchItemsResponse response)
	{
		this.task = task;
		this.response = response;
	}
	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
		WeShopShopHomeView.showError(task.shopView,WeShopShopHomeView.getActivity(task.shopView),response.status.message);
		// When no adapter exists yet, the list is explicitly left without one.
		if(WeShopShopHomeView.getAdapter(task.shopView)==null)
		{
			WeShopShopHomeView.getListView(task.shopView).setAdapter(null);
		}
	}
}
