/*
 * Click handler that runs a FilterLoadTask on the detail view's activity with an ORDER_LIST action
 * whose parameter is fixed.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class FilterTypeClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public FilterTypeClickListener(WeShopDetailPageView v)
	{
		view = v;
	}

	@Override
	public final void onClick(View v)
	{
		// Runs FilterLoadTask for action type 232 with param "FilterType=3", passing 1 and three
		// nulls.
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.ORDER_LIST;
		item.actionParam = "FilterType=3";
		// The task is started here and not kept, so nothing can cancel it from this listener.
		new FilterLoadTask(WeShopDetailPageView.getBaseActivity(view), item, 1, null, null, null).execute();
	}
}
