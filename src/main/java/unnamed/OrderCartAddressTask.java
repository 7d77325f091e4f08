package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopOrderCartView;

/**
 * Loads the address list, then opens the address screen (action type 210) for result with code
 * 60234.
 */
final class OrderCartAddressTask implements Runnable {
	private CartPayClickListener parent;

	OrderCartAddressTask(CartPayClickListener paramView) {
		this.parent = paramView;
	}

	public final void run() {
		try {
			AddressListResult localAddressList = ApiClient.getReceiverList((Context) WeShopOrderCartView.getActivity(this.parent.view));
			Intent localIntent = new Intent(WeShopOrderCartView.getActivity(this.parent.view), BaseActivity.class);
			ActionItem localActionItem = new ActionItem();
			localActionItem.actionType = 210;
			localIntent.putExtra("ReceiverInfo", localAddressList);
			localIntent.putExtra("ActionItem", localActionItem);
			WeShopOrderCartView.getActivity(this.parent.view).startActivityForResult(localIntent, 60234);
			// The progress dialog is dismissed on both paths. On failure no screen is opened.
			WeShopOrderCartView.getProgressDialog(this.parent.view).dismiss();
		} catch (Exception localException) {
			localException.printStackTrace();
			WeShopOrderCartView.getProgressDialog(this.parent.view).dismiss();
		}
	}
}
