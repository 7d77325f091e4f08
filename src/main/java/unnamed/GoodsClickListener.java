/*
 * Opens the product page when a goods row of an order's detail is tapped: it builds an item-detail
 * action from the row's goodsId and name and launches it with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** A goods row in an order's detail: opens the product. */
final class GoodsClickListener implements View.OnClickListener {
	private final OrderDetailAdapter adapter;
	private final OrderGoodsItem item;

	GoodsClickListener(OrderDetailAdapter adapter, OrderGoodsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionItem action = new ActionItem();
		action.actionType = ActionLauncher.ITEM_DETAIL;
		action.sourceId = item.goodsId;
		action.title = item.name;
		ActionLauncher.launch(adapter.activity, action, null);
	}
}
