/*
 * Rewrites the price label as the currency symbol plus the picker's count times the unit price to
 * two decimals, e.g. count 3 at 12.5 shows 37.50; the value passed in is ignored.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class PriceUpdateListener implements PriceListener{
	private WeShopDetailPageView view;

	public PriceUpdateListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public void onValueChanged(int value) {
	    WeShopDetailPageView.getPriceLabel(this.view).setText(WeShopDetailPageView.getDetail(this.view).item.currency.symbol+String.format("%.2f", WeShopDetailPageView.getCountPicker(this.view).getCount()* WeShopDetailPageView.getUnitPrice(this.view)));
	}
}
