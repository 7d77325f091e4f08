package unnamed;

import com.alipay.android.app.SecurePay;

import cn.zhui.client2951893.WeShopPayActivity;

/** Whether the secure-pay plugin is on the phone, before an order is paid through it. */
public final class PayPrecheck {
	private final WeShopPayActivity activity;

	public PayPrecheck(WeShopPayActivity activity) {
		this.activity = activity;
	}

	public boolean check() {
		return SecurePay.isInstalled(activity);
	}
}
