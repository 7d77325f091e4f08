/*
 * Submit-button handler for the cart. When the cart has a receiver address, it shows the progress
 * dialog and posts a CartSubmitStartTask to the view's UI handler; otherwise it shows a fixed
 * prompt to fill in the address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopOrderCartView;

public final class CartSubmitClickListener implements View.OnClickListener {
	
	final WeShopOrderCartView view;
	
	public CartSubmitClickListener(WeShopOrderCartView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		if (WeShopOrderCartView.getCart(this.view).receiverAddress != null) {
			WeShopOrderCartView.getProgressDialog(this.view).show();
			WeShopOrderCartView.getUiHandler(this.view).post(new CartSubmitStartTask(this));
		} else {
			WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "请填写收货地址！");
		}
	}
}
