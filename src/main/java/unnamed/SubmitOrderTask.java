/*
 * Submits a confirmed order by its identity and the chosen receiver address, dismisses the
 * progress dialog, then branches on the reply. A refusal posts the server's message to the
 * handler. A reply that needs payment opens WeShopPayActivity with the trade ids, pay types and
 * receiving user; any other success opens BaseActivity on the finish action.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.WeShopPayActivity;
import cn.zhui.client2951893.view.WeShopOrderSubmitView;

/**
 * Submits a confirmed buy-now order to its receiver, then opens the pay screen when it is to be
 * paid, else the finish screen; a refusal shows the server's message.
 */
final class SubmitOrderTask implements Runnable {
	private final SubmitOrderClickListener listener;

	SubmitOrderTask(SubmitOrderClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		final WeShopOrderSubmitView view = listener.view;
		final BaseActivity activity = WeShopOrderSubmitView.getActivity(view);
		OrderConfirmResult info = WeShopOrderSubmitView.getOrderInfo(view);
		try {
			final OrderSubmitResult result = ApiClient.submitOrder(activity, info.orderIdentity, info.receiverAddress.addressId);
			// Dismissed before the branch, so the dialog closes on every reply; the catch below
			// also dismisses it when the call throws.
			WeShopOrderSubmitView.getProgressDialog(view).dismiss();
			if (!result.status.success) {
				BaseActivity.getHandler(activity).post(new Runnable() {
					public void run() {
						WeShopOrderSubmitView.showMessage(view, activity, result.status.message);
					}
				});
			} else if (result.needPay) {
				activity.startActivityForResult(new Intent(activity, WeShopPayActivity.class).putExtra("TIDs", result.tradeIds).putExtra("PayTypeList", result.payTypes)
						.putExtra("toUID", result.toUid), BaseActivity.REQUEST_PAGE);
			} else {
				// BaseActivity receives an ActionItem that carries only the ORDER_FINISH type,
				// plus the buyok flag and the receiving user's id.
				ActionItem finish = new ActionItem();
				finish.actionType = ActionLauncher.ORDER_FINISH;
				activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("buyok", true).putExtra("toUID", result.toUid).putExtra("ActionItem", finish),
						BaseActivity.REQUEST_PAGE);
			}
		} catch (Exception e) {
			WeShopOrderSubmitView.getProgressDialog(view).dismiss();
			e.printStackTrace();
		}
	}
}
