/*
 * Click handler that switches the detail view to tab 0 through setTab on each click, whatever view
 * was tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class TabSelectListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	
	public TabSelectListener(WeShopDetailPageView v)
	{
		view = v;
	}
	
	@Override
	public final void onClick(View v)
	{
		view.setTab(0);
	}

}
