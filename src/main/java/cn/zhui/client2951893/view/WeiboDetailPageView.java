package cn.zhui.client2951893.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951893.BaseActivity;
import unnamed.ActionItem;
import unnamed.ContentPageInfo;

/** Shell of a content page view that another issue joins, so that ContentOpenTask builds: it shows nothing yet. */
public class WeiboDetailPageView extends LinearLayout {
	public WeiboDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ContentPageInfo info) {
	}
}
