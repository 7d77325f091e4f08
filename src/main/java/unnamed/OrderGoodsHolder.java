package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a goods row in an order's detail. */
final class OrderGoodsHolder {
	ImageView imageView;
	TextView labelView;
	TextView nameView;
	TextView specView;
	TextView priceView;
	TextView quantityView;
	TextView firstActionView;
	TextView secondActionView;

	OrderGoodsHolder(OrderDetailAdapter adapter) {
	}
}
