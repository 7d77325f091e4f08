/*
 * Click handler that launches the cart's address action through ActionLauncher, using the activity
 * and the cart taken from the given cart view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopOrderCartView;

public final class CartAddressClickListener implements View.OnClickListener {
	
	private WeShopOrderCartView view;
	public CartAddressClickListener(WeShopOrderCartView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCart(this.view).addressAction, null);
	}
}
