/*
 * Click handler that starts a ShopCartTask on the detail view's activity, using a new ActionItem
 * whose action type is ActionLauncher.CART; any exception from building or starting the task is
 * printed and not rethrown.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class ActionTaskClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ActionTaskClickListener(WeShopDetailPageView v)
	{
		view = v;
	}
	
	@Override
	public final void onClick(View v)
	{
		try
		{
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = ActionLauncher.CART;
			
			new ShopCartTask(WeShopDetailPageView.getBaseActivity(view), actionItem, 0, null, null, null).execute();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
