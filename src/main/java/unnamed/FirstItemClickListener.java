/*
 * Launches the action of the first related item; relatedItems must hold at least one entry, or
 * get(0) fails.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class FirstItemClickListener implements View.OnClickListener{
	private WeShopDetailPageView view;

	public FirstItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(view), ((DetailItem)WeShopDetailPageView.getDetail(view).relatedItems.get(0)).actionItem,null);
	}
}
