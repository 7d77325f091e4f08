/*
 * Holds the view references for one video-style friend-activity row with three photo slots and a
 * video layout; the constructor stores nothing from its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.component.RoundImageView;
import cn.zhui.client2951893.view.WeShopFriendDynamicView;

public final class FriendDynamicVideoHolder {
	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView titleText;
	TextView dateText;
	LinearLayout contentLayout;
	ImageView photoFirst;
	ImageView photoSecond;
	ImageView photoThird;
	LinearLayout videoLayout;
	
	FriendDynamicVideoHolder(WeShopFriendDynamicView viewFriendDynamicHolder) {}
}
