/*
 * Runs on the UI thread after ShopSearchRunnable has stored the new display items, and pushes them
 * into the list. The first successful result creates the adapter and attaches it. Later results
 * replace the adapter's items, notify it and clear the new-search flag.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopShopHomeView;

final class SearchResultSuccessRunnable implements Runnable
{
	private ShopSearchRunnable task;
	SearchResultSuccessRunnable(ShopSearchRunnable task)
	{
		this.task = task;
	}
	
	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
		if(WeShopShopHomeView.getAdapter(task.shopView)==null)
		{
			// The adapter is stored on the view before it is attached, so later results take the
			// other branch.
			WeShopShopHomeView.setAdapter(task.shopView,new ShopHomeItemAdapter(task.shopView,WeShopShopHomeView.getActivity(task.shopView),
					WeShopShopHomeView.getDisplayItems(task.shopView)));
			WeShopShopHomeView.getListView(task.shopView).setAdapter(WeShopShopHomeView.getAdapter(task.shopView));
		}
		else
		{
			WeShopShopHomeView.getAdapter(task.shopView).setItems(WeShopShopHomeView.getDisplayItems(task.shopView));
			WeShopShopHomeView.getAdapter(task.shopView).notifyDataSetChanged();
			if(WeShopShopHomeView.isNewSearch(task.shopView))
			{
				WeShopShopHomeView.setNewSearch(task.shopView,false);
			}
		}
	}
}
