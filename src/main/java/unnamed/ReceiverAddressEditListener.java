/*
 * Opens the address detail screen for one row of the address list, passing that row's receiver and
 * an ADDRESS_DETAIL action to BaseActivity for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressEditListener implements View.OnClickListener {

	private AddressListAdapter owner;
	/**
	 * The row index is fixed when the listener is made, and it must still index the view's
	 * receivers at click time.
	 */
	private int position;

	ReceiverAddressEditListener(AddressListAdapter owner,int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).show();
		Intent intent = new Intent(this.owner.activity,
				BaseActivity.class);
		
		// The receiver object must be Serializable, or this cast throws.
		intent.putExtra(
				"ReceiverInfo",
				(Serializable) WeShopReceiverAddressMgtView.getReceiverList(this.owner.view).receivers
						.get(this.position));
		ActionItem act = new ActionItem();
		act.actionType = ActionLauncher.ADDRESS_DETAIL;
		intent.putExtra("ActionItem", act);
		owner.activity.startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
		WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).dismiss();
	}

}
