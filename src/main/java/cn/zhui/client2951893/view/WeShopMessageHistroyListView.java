package cn.zhui.client2951893.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951893.BaseActivity;
import unnamed.ActionItem;
import unnamed.MessageInfo;

/** Shell of the chat, which the messages issue fills, so that the finish screen's "contact seller" builds: it shows nothing yet. */
public class WeShopMessageHistroyListView extends LinearLayout {
	public WeShopMessageHistroyListView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, MessageInfo info, ActionItem item) {
	}
}
