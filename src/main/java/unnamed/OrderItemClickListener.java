package unnamed;

import android.view.View;

import cn.zhui.client2951893.R;

/** An order row: opens the order's detail for a result, so that the list reloads when it changed. */
final class OrderItemClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final WeShopOrder order;

	OrderItemClickListener(OrderListAdapter adapter, WeShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.ORDER_DETAIL;
		item.actionParam = "OID=" + order.id;
		item.title = adapter.activity.getString(R.string.order_detail);
		ActionLauncher.launchWithMode(adapter.activity, item, "1", null, null);
	}
}
