/*
 * Pay-button handler for the cart view. It shows the progress dialog, then either opens an
 * address-add page when the cart has no receiver or starts an OrderCartAddressTask on a new
 * thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopOrderCartView;

public final class CartPayClickListener implements View.OnClickListener {
	
	final WeShopOrderCartView view;
	
	public CartPayClickListener(WeShopOrderCartView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopOrderCartView.getProgressDialog(this.view).show();
		// With no receiver, BaseActivity gets an ActionItem of type ADDRESS_ADD, marked as a first
		// entry and not a modification. The dialog is closed at once because no background work
		// follows on this path.
		if (!WeShopOrderCartView.getCart(this.view).hasReceiver) {
			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.view), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = ActionLauncher.ADDRESS_ADD;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(this.view).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
			WeShopOrderCartView.getProgressDialog(this.view).dismiss();
		} else {
			new Thread(new OrderCartAddressTask(this)).start();
		}
	}
}
