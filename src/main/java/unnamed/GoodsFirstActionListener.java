/*
 * Runs the first of the goods row's actions with the adapter's activity; item.actions must hold at
 * least one ActionItem, or get(0) throws.
 */
package unnamed;

import android.view.View;

/** A goods row's first button in an order's detail. */
final class GoodsFirstActionListener implements View.OnClickListener {
	private final OrderDetailAdapter adapter;
	private final OrderGoodsItem item;

	GoodsFirstActionListener(OrderDetailAdapter adapter, OrderGoodsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(adapter.activity, (ActionItem) item.actions.get(0), null);
	}
}
