package unnamed;

import android.widget.TextView;

import cn.zhui.client2951893.view.WeShopReceiverAddressMgtView;

/**
 * Holds the five text views of one address row; the constructor argument is not kept.
 */
public final class ReceiverAddressViewHolder {
	TextView nameView;
	TextView zipCodeView;
	TextView addressView;
	TextView defaultFlagView;
	TextView phoneView;

	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView view) {}
}
