package unnamed;

import android.view.View;

/** An order row's first button: launches the order's first action. */
final class FirstActionClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final WeShopOrder order;

	FirstActionClickListener(OrderListAdapter adapter, WeShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(adapter.activity, (ActionItem) order.actions.get(0), null);
	}
}
