/*
 * Holds the view references for one text-style friend-activity row with a gallery layout, play
 * icon and footer text; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.component.RoundImageView;
import cn.zhui.client2951893.view.WeShopFriendDynamicView;

public final class FriendDynamicTextHolder {
	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView titleText;
	TextView dateText;
	LinearLayout contentLayout;
	LinearLayout galleryLayout;
	ImageView playIcon;
	TextView footerText;

	FriendDynamicTextHolder(WeShopFriendDynamicView view) {
	}
}
