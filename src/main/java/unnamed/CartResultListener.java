package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.view.WeShopCartView;

public final class CartResultListener implements ActivityResultCallback {
	private WeShopCartView view;

	public CartResultListener(WeShopCartView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 60123 reloads only with result code 10009. Request 60234 reloads when b(view) is
		// true, whatever the result code.
		if (requestCode == 60123 && resultCode == 10009) {
			WeShopCartView.a(view);
		}

		if (requestCode == 60234 && WeShopCartView.b(view)) {
			WeShopCartView.a(view, false);
			WeShopCartView.a(view);
			WeShopCartView.d(view).setImageDrawable(WeShopCartView.c(view).getResources().getDrawable(2130837728));
		}
	}
}
