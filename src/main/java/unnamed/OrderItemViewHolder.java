/*
 * Holds the views of one order row, so OrderListAdapter can find them once, store them in the
 * row's tag and reuse them when the row is recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.view.WeShopMyOrderView;

public final class OrderItemViewHolder {
	
	ImageView imageView;
	TextView amountView;
	TextView firstActionView;
	TextView secondActionView;
	TextView statusView;
	TextView titleView;
	TextView receiverView;
	TextView countView;

	OrderItemViewHolder(WeShopMyOrderView orderView) {
	}

}
