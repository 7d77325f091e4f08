package cn.zhui.client2951893.view;

import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;

/** Shell of the order finished screen (action 200003), which the checkout issue writes: it says whether the order is paid ("buyok"). */
public class WeShopFinishView extends TextView {
	public WeShopFinishView(BaseActivity activity) {
		super(activity);
		setPadding(24, 24, 24, 24);
		setText(activity.getIntent().getBooleanExtra("buyok", false) ? R.string.buy_ok : R.string.buy_not_paid);
	}
}
