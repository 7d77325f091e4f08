/*
 * Click handler for one logistics option: it clears the selected flag on every item in the list,
 * marks its own item, and redraws the options through updateItems with the view's selected index.
 * It then starts LogisticsLoadTask on a new thread to fetch that item's logistics.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopLogisticView;

import java.util.List;

public final class SelectItemClickListener implements View.OnClickListener {
	final WeShopLogisticView logisticView;
	private List items;
	/**
	 * Read by LogisticsLoadTask for the action parameter of the request.
	 */
	final ActionItem item;

	public SelectItemClickListener(WeShopLogisticView logisticView, List items, ActionItem item) {
		this.logisticView = logisticView;
		this.items = items;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		for (int i = 0; i < this.items.size(); i++) {
			((ActionItem) this.items.get(i)).selected = false;
		}
		item.selected = true;
		logisticView.updateItems(this.items, WeShopLogisticView.getSelectedIndex(logisticView));

		new Thread(new LogisticsLoadTask(this)).start();
	}
}
