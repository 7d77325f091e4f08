package cn.zhui.client2951893.view;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import unnamed.ActionItem;
import unnamed.ContentPageInfo;

/** The product detail page (pageType 2). Shell: its own issue fills it. */
public class CommodityDetailPageView extends RelativeLayout {
	public CommodityDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ContentPageInfo info) {
	}
}
