/*
 * Asks before running an order row's second action. OK hands this listener, with its adapter and
 * order, to OrderReviewDialogListener; Cancel goes to DialogDismissListener4 with the adapter's
 * order view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2951893.R;

/** An order row's second button: asks first, then OrderReviewDialogListener launches the action. */
final class SecondActionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final WeShopOrder order;

	SecondActionClickListener(OrderListAdapter adapter, WeShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// Reads actions.get(1), so the order needs at least two actions when this listener is set;
		// with fewer, the tap throws IndexOutOfBoundsException before any dialog shows.
		new AlertDialog.Builder(adapter.activity).setTitle(((ActionItem) order.actions.get(1)).title).setMessage(R.string.order_action_confirm)
				.setPositiveButton(R.string.ok, new OrderReviewDialogListener(this)).setNegativeButton(R.string.cancel, new DialogDismissListener4(adapter.orderView)).show();
	}
}
