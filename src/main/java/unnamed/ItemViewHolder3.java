package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.component.LayoutImageView;
import cn.zhui.client2951893.view.WeShopCommentListView;

/**
 * Holds the child views of one comment row. The constructor argument is not kept.
 */
public final class ItemViewHolder3 {
	ImageView photo;
    TextView nameText;
    ImageView avatar;
    TextView contentText;
    TextView timeText;
    ImageView replyIcon;
    TextView countText;
    TextView statusText;
	LinearLayout actionLayout;
	LayoutImageView picture;

	ItemViewHolder3(WeShopCommentListView view) {}
}
