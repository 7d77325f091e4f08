/*
 * When run, sets the shop home search box's layout params to the ones captured at construction,
 * for deferred posting to the UI.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2951893.view.WeShopShopHomeView;

public final class SearchBoxLayoutUpdater implements Runnable
{
	private WeShopShopHomeView shopView;
	private RelativeLayout.LayoutParams params;
	public SearchBoxLayoutUpdater(WeShopShopHomeView view, RelativeLayout.LayoutParams lp)
	{
		shopView=view;
		params=lp;
	}
	
	@Override
	public final void run() {
		WeShopShopHomeView.getSearchEdit(shopView).setLayoutParams(params);
	}
}
