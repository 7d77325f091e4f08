/*
 * Applies a loaded product page to the personal center view. It closes the progress dialog, stores
 * the result, flattens the products of every returned group into the view's product list, regroups
 * that list and updates the grid. Later pages append and notify the adapter; a refresh on page 1
 * with an existing adapter clears and refills the list and clears the refreshing flag; otherwise a
 * new ProductGridAdapter is created and set. The list or the empty view is then shown depending on
 * whether any product is held.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class PersonalCenterApplyTask implements Runnable {
	
	private PersonalCenterLoadTask parent;
	private LoadResult result;
	PersonalCenterApplyTask(PersonalCenterLoadTask parent, LoadResult result) {
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(parent.view).dismiss();
		WeShopPersonalCenterView.setProductResult(parent.view, this.result);
		// Later pages add every product of each group to the list that is already there.
		if (WeShopPersonalCenterView.getProductPage(parent.view) > 1) {
			for (int i = 0; i < this.result.items.size(); i++) {
				WeShopPersonalCenterView.getProducts(parent.view).addAll(((DynamicItem) this.result.items.get(i)).detail.products);
			}
			
			// The grouped list is rebuilt from the full product list each time, so the grouping
			// covers earlier pages as well as this one.
			WeShopPersonalCenterView.setGroupedProducts(
					parent.view,
					WeShopPersonalCenterView.groupProducts(parent.view,
							WeShopPersonalCenterView.getProducts(parent.view)));
			WeShopPersonalCenterView.getProductAdapter(parent.view).notifyDataSetChanged();
		} else if (WeShopPersonalCenterView.isRefreshing(parent.view)
				&& WeShopPersonalCenterView.getProductAdapter(parent.view) != null) {
			// A refresh replaces the list instead of adding to it, so products from before the
			// refresh are dropped.
			WeShopPersonalCenterView.getProducts(parent.view).clear();
			for (int i = 0; i < this.result.items.size(); i++) {
				for (int j = 0; j < ((DynamicItem) this.result.items.get(i)).detail.products.size(); j++) {
					WeShopPersonalCenterView.getProducts(parent.view).add(((DynamicItem) this.result.items.get(i)).detail.products.get(j));
				}
			}
			
			WeShopPersonalCenterView.setGroupedProducts(
					parent.view,
					WeShopPersonalCenterView.groupProducts(parent.view,
							WeShopPersonalCenterView.getProducts(parent.view)));
			// The adapter is given the grouped list that was just stored before it is notified.
			WeShopPersonalCenterView.getProductAdapter(parent.view).items = WeShopPersonalCenterView.getGroupedProducts(parent.view);
			WeShopPersonalCenterView.getProductAdapter(parent.view).notifyDataSetChanged();
			WeShopPersonalCenterView.setRefreshing(parent.view, false);
		} else {
			// On a first load, or when there is no adapter yet, products are added to the current
			// list without clearing it.
			for (int i = 0; i < this.result.items.size(); i++) {
				for (int j = 0; j < ((DynamicItem) this.result.items.get(i)).detail.products.size(); j++) {
					WeShopPersonalCenterView.getProducts(parent.view).add(((DynamicItem) this.result.items.get(i)).detail.products.get(j));
				}
			}
			
			WeShopPersonalCenterView.setGroupedProducts(
					parent.view,
					WeShopPersonalCenterView.groupProducts(parent.view,
							WeShopPersonalCenterView.getProducts(parent.view)));
			WeShopPersonalCenterView.setProductAdapter(
					parent.view,
					new ProductGridAdapter(parent.view, WeShopPersonalCenterView
							.getActivity(parent.view), WeShopPersonalCenterView
							.getGroupedProducts(parent.view)));
			WeShopPersonalCenterView.getListView(parent.view)
					.setAdapter(WeShopPersonalCenterView.getProductAdapter(parent.view));
		}
		// Visibility follows the flat product list, not the grouped one.
		if (WeShopPersonalCenterView.getProducts(parent.view).size() > 0) {
			WeShopPersonalCenterView.getListView(parent.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(parent.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(parent.view).setVisibility(
					View.VISIBLE);
			WeShopPersonalCenterView.getListView(parent.view)
					.setVisibility(View.GONE);
		}
	}
};
