/*
 * Holds a logistics row's container and its three text views; the constructor keeps nothing of the
 * view it receives.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.view.WeShopLogisticView;

public final class LogisticViewHolder {
	RelativeLayout container;
	TextView titleView;
	TextView subtitleView;
	TextView statusView;

	LogisticViewHolder(WeShopLogisticView view) {
	}
}
