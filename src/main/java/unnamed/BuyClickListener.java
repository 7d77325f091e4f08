package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class BuyClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public BuyClickListener(WeShopDetailPageView v)
	{
		view = v;
	}

	@Override
	public final void onClick(View v)
	{
		// While the detail panel is collapsed, a tap only expands it. The purchase path is reached
		// only on a later tap, after the panel is open.
		if (WeShopDetailPageView.isCollapsed(view))
		{
			WeShopDetailPageView.getDetailPanel(view).setVisibility(View.VISIBLE);
			// setRotation exists only from API 11 (Honeycomb), so on older devices the arrow is
			// left unturned.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getPanelArrow(view).setRotation(180f);
			// HeightAnimTask receives two values: the panel's current height, made non-negative by
			// Math.abs, and 15.
			new HeightAnimTask(view).execute(new Integer[] { Math.abs(WeShopDetailPageView.getDetailPanel(view).getHeight()), 15 });
		}
		else
		{
			if (DensityUtils.checkLogin((Context) WeShopDetailPageView.getBaseActivity(view)))
			{
				// With item 12, SKU 34 and count 2 the parameter is
				// "?ItemID=12&SkuID=34&BuyCount=2". The SKU part reads -1 when the selection
				// listeners have cleared the SKU.
				String URLParam = "?ItemID=" + WeShopDetailPageView.getItemId(view) + "&SkuID=" + WeShopDetailPageView.getSkuId(view) + "&BuyCount=" + WeShopDetailPageView.getCountPicker(view).getCount();
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = ActionLauncher.BUY_NOW;
				actionItem.actionParam = URLParam;
				ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(view), actionItem, null);
			}
		}
	}
}
