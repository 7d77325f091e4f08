/*
 * Reacts to activity results for the cart view and reloads the cart when the request code and view
 * state call for it.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopCartView;
import cn.zhui.client2951893.BaseActivity;

public final class CartResultListener implements ActivityResultCallback {
	private WeShopCartView view;

	public CartResultListener(WeShopCartView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 60123 reloads only with result code 10009. Request 60234 reloads when isProductOpened(view) is
		// true, whatever the result code.
		if (requestCode == 60123 && resultCode == 10009) {
			WeShopCartView.loadCart(view);
		}

		if (requestCode == BaseActivity.REQUEST_PAGE && WeShopCartView.isProductOpened(view)) {
			// The flag is cleared before reloading, so a later REQUEST_PAGE result reloads again
			// only after the view sets the flag back to true.
			WeShopCartView.setProductOpened(view, false);
			WeShopCartView.loadCart(view);
			// Along with the reload, the select-all image goes back to the cart_unchecked
			// drawable.
			WeShopCartView.getSelectAllView(view).setImageDrawable(WeShopCartView.getActivity(view).getResources().getDrawable(R.drawable.cart_unchecked));
		}
	}
}
