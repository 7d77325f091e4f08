/*
 * Selects tab 2 on the page when tapped, next to the listener that selects tab 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class TabSecondClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	public TabSecondClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		view.setTab(2);
	}
}
