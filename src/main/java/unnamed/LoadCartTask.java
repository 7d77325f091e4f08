package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2951893.view.WeShopCartView;

public final class LoadCartTask implements Runnable {
	private WeShopCartView view;

	public LoadCartTask(WeShopCartView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			ShopCartResult result = ApiClient.fetchShopCart((Context) WeShopCartView.getActivity(this.view));
			
			if (result.status.success) {
				WeShopCartView.setResult(this.view, result);
				
				WeShopCartView.refreshCart(this.view);
			} else {
				// A failure status shows an alert with the server's message on the UI thread. The cart
				// data is not changed.
				WeShopCartView.getActivity(this.view).runOnUiThread(new AlertDialog.Builder(WeShopCartView.getActivity(this.view))
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.app_tip)
				.setMessage(result.status.message)
				.setNeutralButton(R.string.ok, new CartDismissListener(this.view))
				::show);
			}
		} catch (Exception e) {
			// Exceptions are only logged and no alert is shown.
			e.printStackTrace();
		}
	}
}
