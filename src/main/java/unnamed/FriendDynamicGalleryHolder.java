/*
 * Holds the view references for one gallery-style row of a friend-activity list: avatar, text
 * fields, layouts, a play icon and an image grid. The constructor takes the view but stores
 * nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.component.LayoutImageView;
import cn.zhui.client2951893.component.RoundImageView;
import cn.zhui.client2951893.view.WeShopFriendDynamicView;

public final class FriendDynamicGalleryHolder {
	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView titleText;
	TextView dateText;
	LinearLayout contentLayout;
	LinearLayout galleryLayout;
	ImageView playIcon;
	LayoutImageView imageGrid;

	FriendDynamicGalleryHolder(WeShopFriendDynamicView weShopFriendDynamicHolder) {
	}
}
