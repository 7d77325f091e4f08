/*
 * Holds the child views of one type-3 ShopItemAdapter row, kept in the row's tag for reuse. The
 * adapter sets every field, and the constructor ignores its argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.component.RoundImageView;
import cn.zhui.client2951893.view.WeShopPersonalCenterView;

public final class ItemViewHolder5{
	RoundImageView avatar;
	TextView nameView;
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	LinearLayout moreLayout;
	View divider;
	LinearLayout picLayout;
	ImageView picImage;

    ItemViewHolder5(WeShopPersonalCenterView view){
    }
}
