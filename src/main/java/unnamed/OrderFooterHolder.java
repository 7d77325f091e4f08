package unnamed;

import android.widget.TextView;

/** The views of the receiver and delivery row in an order's detail. */
final class OrderFooterHolder {
	TextView receiverNameView;
	TextView receiverPhoneView;
	TextView receiverAddressView;
	TextView deliveryMethodView;
	TextView deliveryRemarkView;

	OrderFooterHolder(OrderDetailAdapter adapter) {
	}
}
