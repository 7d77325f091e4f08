/*
 * Launches the item's coupon action, but only when DensityUtils.checkLogin returns true for the
 * page's activity; otherwise the click does nothing here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class CouponClickListener implements View.OnClickListener{
	private WeShopDetailPageView view;
	public CouponClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
	    if (DensityUtils.checkLogin((Context) WeShopDetailPageView.getBaseActivity(view)))
	    	ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(view), WeShopDetailPageView.getDetail(view).item.couponAction,null);

	}
}
