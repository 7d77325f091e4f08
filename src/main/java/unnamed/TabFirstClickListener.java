/*
 * Selects tab 1 on the page when tapped; TabSecondClickListener selects tab 2 and
 * SearchSuccessRunnable selects tab 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class TabFirstClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	public TabFirstClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		view.setTab(1);
	}
}
