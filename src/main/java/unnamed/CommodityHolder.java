package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2951893.view.CommodityDetailPageView;

/** What the buttons of a commodity page act on: its context, the page and the page's data. */
public final class CommodityHolder {
	Context context;
	CommodityDetailPageView pageView;
	ContentPageInfo info;

	/** Wires the page's primary action, secondary action and share buttons. */
	public CommodityHolder(Context context, CommodityDetailPageView pageView, ContentPageInfo info, View primary, View secondary, View share) {
		this.context = context;
		this.pageView = pageView;
		this.info = info;
		primary.setOnClickListener(new ShareOpenClickListener(this));
		secondary.setOnClickListener(new SecondaryActionClickListener(this));
		share.setOnClickListener(new ShareClickListener3(this));
	}
}
