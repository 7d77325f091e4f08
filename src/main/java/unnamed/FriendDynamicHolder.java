/*
 * Holds the view references for one friend-activity row with an icon and a count text; the
 * constructor stores nothing from its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.component.RoundImageView;
import cn.zhui.client2951893.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder {
	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView titleText;
	TextView dateText;
	LinearLayout contentLayout;
	ImageView iconImage;
	TextView countText;

	FriendDynamicHolder(WeShopFriendDynamicView viewFriendDynamicHolder) {
	}
}
