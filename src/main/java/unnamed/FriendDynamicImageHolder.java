/*
 * Holds the view references for one friend-activity row with five photo slots and like, comment
 * and share texts; the constructor stores nothing from its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.component.RoundImageView;
import cn.zhui.client2951893.view.WeShopFriendDynamicView;

public final class FriendDynamicImageHolder {
	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView titleText;
	TextView dateText;
	LinearLayout contentLayout;
	ImageView photoFirst;
	ImageView photoSecond;
	ImageView photoThird;
	ImageView photoFourth;
	ImageView photoFifth;
	TextView likeText;
	TextView commentText;
	TextView shareText;

	FriendDynamicImageHolder(WeShopFriendDynamicView viewFriendDynamicHolder) {
	}
}
