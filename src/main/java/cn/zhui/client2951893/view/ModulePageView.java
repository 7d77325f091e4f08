package cn.zhui.client2951893.view;

import android.content.Context;
import android.widget.ScrollView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.PageData;

/** A module page: its modules one under another, scrolling as a whole. */
public class ModulePageView extends ScrollView {
	public ModulePageView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item, PageData page) {
		addView(new ModulePageLayout(activity, page));
	}
}
