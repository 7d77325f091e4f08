/*
 * Click handler that launches the item action stored in the view's loaded detail, unchanged, on
 * the view's activity with a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class ItemInfoLinkListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public ItemInfoLinkListener(WeShopDetailPageView v)
	{
		view = v;
	}

	@Override
	public final void onClick(View v)
	{
		ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(view), WeShopDetailPageView.getDetail(view).itemAction, null);
	}
}
