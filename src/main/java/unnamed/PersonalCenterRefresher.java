/*
 * Applies one page of product results from PersonalCenterRefreshTask to the personal center. It
 * records paging and dismisses the dialog. It then appends or replaces the stored products,
 * regroups them for the adapter and switches between the list and the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopPersonalCenterView;

final class PersonalCenterRefresher implements Runnable {
	private PersonalCenterRefreshTask outer;
    private LoadResult result;
	

	PersonalCenterRefresher(PersonalCenterRefreshTask outer, LoadResult result) {
		this.outer = outer;
		this.result = result;
	}

    public final void run(){
    	WeShopPersonalCenterView.setProductPage(this.outer.view, this.result.paging.currentPage);
		WeShopPersonalCenterView.setProductPageCount(this.outer.view, this.result.paging.pageCount);
		// The list is marked as on its last page when the current page equals the page count, as
		// with page 3 of 3; page 2 of 3 leaves more to load.
		if(WeShopPersonalCenterView.getProductPage(this.outer.view) == WeShopPersonalCenterView.getProductPageCount(this.outer.view))
		{
			WeShopPersonalCenterView.getListView(this.outer.view).lastPage = true;
		}
		else
		{
			WeShopPersonalCenterView.getListView(this.outer.view).lastPage = false;
		}
		WeShopPersonalCenterView.getProgressDialog(this.outer.view).dismiss();
		WeShopPersonalCenterView.setProductResult(this.outer.view, this.result);
		// Later pages extend the stored list and regroup every product, so the adapter is given
		// the whole list, not just the new page.
		if(WeShopPersonalCenterView.getProductPage(this.outer.view) > 1)
		{
			WeShopPersonalCenterView.getProducts(this.outer.view).addAll(this.result.products);
			WeShopPersonalCenterView.setGroupedProducts(this.outer.view, WeShopPersonalCenterView.groupProducts(this.outer.view, WeShopPersonalCenterView.getProducts(this.outer.view)));
			WeShopPersonalCenterView.getProductAdapter(this.outer.view).items = (WeShopPersonalCenterView.getGroupedProducts(this.outer.view));
			WeShopPersonalCenterView.getProductAdapter(this.outer.view).notifyDataSetChanged();
		}
		else
		{
			// On page one the list is replaced. The adapter only gets new data, and the refreshing
			// flag is only cleared, when a refresh is in progress and the adapter exists.
			WeShopPersonalCenterView.setProducts(this.outer.view, this.result.products);
			if(WeShopPersonalCenterView.isRefreshing(this.outer.view))
			{
				if(WeShopPersonalCenterView.getProductAdapter(this.outer.view) != null)
				{
					WeShopPersonalCenterView.setRefreshing(this.outer.view, false);
					WeShopPersonalCenterView.setGroupedProducts(this.outer.view, WeShopPersonalCenterView.groupProducts(this.outer.view, this.result.products));
					WeShopPersonalCenterView.getProductAdapter(this.outer.view).items = (WeShopPersonalCenterView.getGroupedProducts(this.outer.view));
					WeShopPersonalCenterView.getProductAdapter(this.outer.view).notifyDataSetChanged();
				}
			}
			
		}
		// The empty view shows only when no products are stored after this page.
		if(WeShopPersonalCenterView.getProducts(this.outer.view).size() > 0){
			WeShopPersonalCenterView.getListView(this.outer.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(this.outer.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(this.outer.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(this.outer.view).setVisibility(View.GONE);
		}
    }
}
