/*
 * A click listener that keeps nothing from its constructor and takes no action when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

public final class HistoryEmptyClickListener implements View.OnClickListener {

	public HistoryEmptyClickListener(WeShopMessageHistroyListView list) {
	}

	@Override
	public final void onClick(View v) {
	}
}
