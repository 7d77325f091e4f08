/*
 * Submits the typed comment: after the login check it shows the progress dialog and starts
 * SearchTask on a new thread, which dismisses that dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class SearchClickListener implements View.OnClickListener {
	final WeShopDetailPageView view;
	public SearchClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		if (DensityUtils.checkLogin((Context) WeShopDetailPageView.getBaseActivity(view))) {
		  WeShopDetailPageView.getProgressDialog(this.view).show();
		  new Thread(new SearchTask(this)).start();
	    }

	}
}
