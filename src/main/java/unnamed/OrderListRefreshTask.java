/*
 * Applies a loaded order page to the order view. It hides the loading view and appends the page's
 * orders to the view's accumulated order list. For later pages it refreshes the existing
 * OrderListAdapter; for page 1 it builds a new adapter and sets it on the list. The loading flag
 * is cleared at the end on every path.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListRefreshTask implements Runnable {
	
	private WeShopMyOrderView view;
	public OrderListRefreshTask(WeShopMyOrderView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.getLoadingView(this.view).setVisibility(View.GONE);

		// An empty page changes no list and no adapter; only the loading view and the loading flag
		// are reset.
		if (WeShopMyOrderView.getOrderResult(this.view).orders.size() > 0) {
			for (WeShopOrder k : (ArrayList<WeShopOrder>) WeShopMyOrderView.getOrderResult(this.view).orders) {
				WeShopMyOrderView.getOrders(this.view).add(k);
			}
			
			// Pages after the first reuse the adapter created for page 1 instead of building
			// another one.
			if (WeShopMyOrderView.getPage(this.view) > 1) {
				WeShopMyOrderView.getAdapter(this.view).items = WeShopMyOrderView.getOrders(this.view);
				WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
			} else {
				WeShopMyOrderView.setAdapter(this.view, new OrderListAdapter(this.view,
						WeShopMyOrderView.getActivity(this.view),
						WeShopMyOrderView.getListOptions(this.view),
						WeShopMyOrderView.getOrders(this.view)));
				WeShopMyOrderView.getListView(this.view).setAdapter(
						WeShopMyOrderView.getAdapter(this.view));
			}
		}
		WeShopMyOrderView.setLoading(this.view, false);
	}

}
