/*
 * Worker-thread step when paying from the cart: fetches the receiver list, opens BaseActivity with
 * an ADDRESS_LIST action and that list for a REQUEST_PAGE result, then dismisses the cart's
 * progress dialog. OrderCartResultListener handles REQUEST_PAGE results that carry a ReceiverInfo.
 * On an exception only the dialog is dismissed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopOrderCartView;

final class OrderCartAddressTask implements Runnable {
	private CartPayClickListener parent;

	OrderCartAddressTask(CartPayClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		try {
			AddressListResult addressList = ApiClient.getReceiverList((Context) WeShopOrderCartView.getActivity(this.parent.view));
			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.parent.view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = ActionLauncher.ADDRESS_LIST;
			intent.putExtra("ReceiverInfo", addressList);
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(this.parent.view).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
			WeShopOrderCartView.getProgressDialog(this.parent.view).dismiss();
		} catch (Exception exception) {
			exception.printStackTrace();
			WeShopOrderCartView.getProgressDialog(this.parent.view).dismiss();
		}
	}
}
