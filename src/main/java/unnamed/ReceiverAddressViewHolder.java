/*
 * Holds the five text views of one address row; the constructor ignores its view argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2951893.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressViewHolder {
	TextView useButton;
	TextView fullAddressView;
	TextView receiverNameView;
	TextView defaultFlagView;
	TextView detailsButton;

	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView view) {}
}
