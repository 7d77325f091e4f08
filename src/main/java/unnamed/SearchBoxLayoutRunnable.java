/*
 * Applies a prepared set of layout params to the shop home search box when run, so callers can
 * post the change to a handler or the UI thread.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2951893.view.WeShopShopHomeView;

public final class SearchBoxLayoutRunnable implements Runnable
{
	private WeShopShopHomeView shopView;
	private RelativeLayout.LayoutParams params;
	public SearchBoxLayoutRunnable(WeShopShopHomeView view, RelativeLayout.LayoutParams lp)
	{
		shopView=view;
		params=lp;
	}
	
	@Override
	public final void run() {
		WeShopShopHomeView.getSearchEdit(shopView).setLayoutParams(params);
	}
}
