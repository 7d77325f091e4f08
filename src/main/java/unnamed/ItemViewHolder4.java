/*
 * Holds the child views of one WeShopItemAdapter row so they are looked up once; the owner
 * argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.component.LayoutImageView;

final class ItemViewHolder4 {
	ImageView badge;
	LayoutImageView picture;
	TextView countText;
	TextView nameText;
	ImageView photo;
	ImageView replyIcon;
	TextView timeText;
	TextView contentText;
	
	ItemViewHolder4(WeShopItemAdapter owner) {}
}
