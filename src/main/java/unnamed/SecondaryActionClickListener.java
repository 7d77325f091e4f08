/*
 * On click, launches the commodity page's secondary action with the context kept in the shared
 * CommodityHolder.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.CommodityDetailPageView;

final class SecondaryActionClickListener implements View.OnClickListener {
	private CommodityHolder holder;
	
	SecondaryActionClickListener(CommodityHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(holder.context, 
				CommodityDetailPageView.
					getSecondaryAction(holder.pageView), 
					null);
	}
}
