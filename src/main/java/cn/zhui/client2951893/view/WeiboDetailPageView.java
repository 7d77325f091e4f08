package cn.zhui.client2951893.view;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import unnamed.ActionItem;
import unnamed.ContentPageInfo;

/** The post detail page (pageType 3). Shell: its own issue fills it. */
public class WeiboDetailPageView extends RelativeLayout {
	public WeiboDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ContentPageInfo info) {
	}
}
