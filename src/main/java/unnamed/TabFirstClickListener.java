package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class TabFirstClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	public TabFirstClickListener(WeShopDetailPageView paramItemPageView) {
		this.view = paramItemPageView;
	}

	/**
	 * Selects tab 1 on the detail page, whatever view was clicked.
	 */
	public final void onClick(View paramView) {
		view.setTab(1);
	}
}
