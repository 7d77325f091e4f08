/*
 * After the login check passes, shows the progress dialog and starts a new thread running
 * FavoriteToggleRunnable, which dismisses that dialog when it ends or fails.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class FavoriteClickListener implements View.OnClickListener {
	final WeShopDetailPageView view;
	public FavoriteClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick( View v) {
		if (DensityUtils.checkLogin((Context) WeShopDetailPageView.getBaseActivity(view))) {
			WeShopDetailPageView.getProgressDialog(this.view).show();
			new Thread(new FavoriteToggleRunnable(this)).start();
		}
	}
}
