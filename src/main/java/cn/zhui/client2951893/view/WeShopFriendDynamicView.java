package cn.zhui.client2951893.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951893.BaseActivity;
import unnamed.FriendDynamicResponse;

/** Shell of the friends' feed area's view: what the feed's opener calls. */
public class WeShopFriendDynamicView extends LinearLayout {
	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, FriendDynamicResponse response) {
	}
}
