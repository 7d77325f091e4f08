/*
 * Applies a loaded shop page to the personal center view. It stores the page number and page
 * count, sets the list's last-page flag, closes the progress dialog and stores the result. Later
 * pages append their items to the shop list; page 1 replaces the list and either reuses the
 * adapter during a refresh or builds a new ShopItemAdapter. The list or the empty view is shown
 * depending on whether any shop item is held.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask implements Runnable {
	
	private PersonalCenterPageTask parent;
	private LoadResult result;
	PersonalCenterUpdateTask(PersonalCenterPageTask parent, LoadResult result) {
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.setShopPage(parent.view, this.result.paging.currentPage);
		WeShopPersonalCenterView.setShopPageCount(parent.view, this.result.paging.pageCount);
		// For example, page 2 of 2 marks the list as being on its last page.
		if (WeShopPersonalCenterView.getShopPage(parent.view) == WeShopPersonalCenterView.getShopPageCount(parent.view)) {
			WeShopPersonalCenterView.getListView(parent.view).lastPage = true;
		} else {
			WeShopPersonalCenterView.getListView(parent.view).lastPage = false;
		}
		
		WeShopPersonalCenterView.getProgressDialog(parent.view).dismiss();
		WeShopPersonalCenterView.setShopResult(parent.view, this.result);
		if (WeShopPersonalCenterView.getShopPage(parent.view) > 1) {
			WeShopPersonalCenterView.getShopItems(parent.view).addAll(this.result.items);
			WeShopPersonalCenterView.getShopAdapter(parent.view).notifyDataSetChanged();
		} else {
			WeShopPersonalCenterView.setShopItems(parent.view, this.result.items);
			// During a refresh with an adapter present, the adapter gets the same items list that
			// was just stored as the shop items, and only this branch clears the refreshing flag.
			if (WeShopPersonalCenterView.isRefreshing(parent.view)
					&& WeShopPersonalCenterView.getShopAdapter(parent.view) != null) {
				WeShopPersonalCenterView.getShopAdapter(parent.view).items = this.result.items;
				WeShopPersonalCenterView.getShopAdapter(parent.view).notifyDataSetChanged();
				
				WeShopPersonalCenterView.setRefreshing(parent.view, false);
			} else {
				WeShopPersonalCenterView.setShopAdapter(parent.view, new ShopItemAdapter(
						parent.view, WeShopPersonalCenterView.getActivity(parent.view),
						WeShopPersonalCenterView.getShopItems(parent.view)));
				WeShopPersonalCenterView.getListView(parent.view).setAdapter(
						WeShopPersonalCenterView.getShopAdapter(parent.view));
			}
		}
		if (WeShopPersonalCenterView.getShopItems(parent.view).size() > 0) {
			WeShopPersonalCenterView.getListView(parent.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(parent.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getListView(parent.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getEmptyView(parent.view).setVisibility(View.VISIBLE);
		}
	}
}
