/*
 * When tapped, launches the action stored on the detail's comment section, passing null as the
 * third argument to ActionLauncher.launch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class ShopInfoClickListener implements View.OnClickListener{
	private WeShopDetailPageView view;
	public ShopInfoClickListener(WeShopDetailPageView view) {
		this.view = view;
	}
	@Override
	public void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(view), WeShopDetailPageView.getDetail(view).commentSection.action,null);
	}
	
}
