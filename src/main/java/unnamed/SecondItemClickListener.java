/*
 * Launches the action of the second related item; relatedItems must hold at least two entries, or
 * get(1) fails.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class SecondItemClickListener implements View.OnClickListener{
	private WeShopDetailPageView view;

	public SecondItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(view), ((DetailItem)WeShopDetailPageView.getDetail(view).relatedItems.get(1)).actionItem,null);
	}
}
