package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

/** Follows the item's shop, or unfollows it when it is followed already, off the UI thread. */
public final class ShopFollowClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopFollowClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (DensityUtils.checkLogin(WeShopDetailPageView.getBaseActivity(view))) {
			new Thread(WeShopDetailPageView.getDetail(view).shopInfo.favorited ? new StockFetchRunnable(view) : new PriceFetchRunnable(view)).start();
		}
	}
}
