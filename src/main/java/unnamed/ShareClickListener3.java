/*
 * On click, opens ShareActivity with the commodity page's ActionItem, the commodity title and the
 * first image URL, started from the page's host context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.ShareActivity;
import cn.zhui.client2951893.view.CommodityDetailPageView;

final class ShareClickListener3 implements View.OnClickListener {
	private CommodityHolder holder;
	
	ShareClickListener3(CommodityHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent =
			new Intent(CommodityDetailPageView.getHostContext(holder.pageView), 
					ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(holder.pageView));
		intent.putExtra("Title", holder.info.commodity.title);
		// An empty images array sends an empty string instead of indexing past the end.
		intent.putExtra("ImageURL", holder.info.commodity.images.length > 0 ? holder.info.commodity.images[0] : "");

		CommodityDetailPageView.getHostContext(holder.pageView).startActivity(intent);
	}
}
