/*
 * On click, launches the commodity page's primary action with the holder's context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.CommodityDetailPageView;

final class ShareOpenClickListener implements View.OnClickListener {
	private CommodityHolder holder;
	
	ShareOpenClickListener(CommodityHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(holder.context, 
				CommodityDetailPageView
					.getPrimaryAction(holder.pageView), null);
		
	}
}
