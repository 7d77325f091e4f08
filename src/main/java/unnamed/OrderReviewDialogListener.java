/*
 * Confirmation handler for an order's second action. Before launching the action, it fills in
 * parameters its action strings lack, then marks it confirmed and launches it with the order
 * view's action callback.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopMyOrderView;

final class OrderReviewDialogListener implements DialogInterface.OnClickListener {
	
	private SecondActionClickListener parent;
	
	OrderReviewDialogListener(SecondActionClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Each parameter is appended only when its name is absent, so repeated confirmations do
		// not add it twice. The itemid and OID values come from the first product; an itemid of 5,
		// for example, appends '&itemid=5'.
		if (((ActionItem) parent.order.actions.get(1)).actionParam.indexOf("itemid") < 0) {
			ActionItem ai = ((ActionItem) parent.order.actions.get(1));
			ai.actionParam += "&itemid=" + ((OrderProduct) parent.order.products.get(0)).itemId;
		}
		
		if (((ActionItem) parent.order.actions.get(1)).actionParam.indexOf("OID") < 0) {
			ActionItem ai = (ActionItem) parent.order.actions.get(1);
			ai.actionParam += "&OID=" + ((OrderProduct) parent.order.products.get(0)).orderId;
		}
		
		// Unlike the two checks above, this one edits the first action, appending the order's
		// seller uid as toUID.
		if (((ActionItem) parent.order.actions.get(0)).actionParam.indexOf("toUID") < 0) {
			ActionItem ai = (ActionItem) parent.order.actions.get(0);
			ai.actionParam += "&toUID=" + parent.order.sellerUid;
		}
		
		ActionItem ai = (ActionItem) parent.order.actions.get(1);
		ai.confirmed = true;
		ActionLauncher.launch(parent.adapter.activity, (ActionItem) parent.order.actions.get(1), WeShopMyOrderView.getActionCallback(parent.adapter.orderView), null, null);
	}
}
