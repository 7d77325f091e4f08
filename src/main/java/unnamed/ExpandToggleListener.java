/*
 * Click handler for the detail view. While the panel is collapsed, it expands it with a rotated
 * arrow and a height animation. Once the panel is expanded, it shows the progress dialog and runs
 * CartAddRunnable on a new thread to add the current selection to the cart.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class ExpandToggleListener implements View.OnClickListener
{
	/**
	 * Package-visible so CartAddRunnable and the runnables it posts can reach the view.
	 */
	final WeShopDetailPageView view;

	public ExpandToggleListener(WeShopDetailPageView v)
	{
		view = v;
	}

	@Override
	public final void onClick(View v)
	{
		if (WeShopDetailPageView.isCollapsed(view))
		{
			WeShopDetailPageView.getDetailPanel(view).setVisibility(View.VISIBLE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getPanelArrow(view).setRotation(180f);
			}
			new HeightAnimTask(view).execute(new Integer[] { Math.abs(WeShopDetailPageView.getDetailPanel(view).getHeight()), 15 });
		}
		else
		{
			WeShopDetailPageView.getProgressDialog(view).show();
			new Thread(new CartAddRunnable(this)).start();
		}
	}
}
