package cn.zhui.client2951893.view;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import unnamed.ActionItem;
import unnamed.ContentPageInfo;

/** The person page (pageType 301). Shell: its own issue fills it. */
public class PersonDetailPageView extends RelativeLayout {
	public PersonDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ContentPageInfo info) {
	}
}
