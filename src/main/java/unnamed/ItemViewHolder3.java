/*
 * Holds the child views of one comment row, so a recycled row can be filled again without looking
 * them up.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.component.LayoutImageView;
import cn.zhui.client2951893.view.WeShopCommentListView;

public final class ItemViewHolder3 {
	ImageView avatar;
    TextView nickname;
    ImageView level;
    TextView content;
    TextView date;
    ImageView reply;
    TextView likeText;
    TextView approve;
	LinearLayout likeLayout;
	LayoutImageView images;

	/**
	 * Ignores its argument and sets no field.
	 */
	ItemViewHolder3(WeShopCommentListView view) {}
}
