/*
 * Runs the second of the goods row's actions with the adapter's activity; item.actions must hold
 * at least two ActionItems, or get(1) throws.
 */
package unnamed;

import android.view.View;

/** A goods row's second button in an order's detail. */
final class GoodsSecondActionListener implements View.OnClickListener {
	private final OrderDetailAdapter adapter;
	private final OrderGoodsItem item;

	GoodsSecondActionListener(OrderDetailAdapter adapter, OrderGoodsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(adapter.activity, (ActionItem) item.actions.get(1), null);
	}
}
