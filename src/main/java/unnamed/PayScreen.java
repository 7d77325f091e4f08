package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.WeShopPayActivity;

/** The pay screen, for the dialogs that it shows: the back key's question whether to stop paying, and a failed pay's answer. */
public final class PayScreen {
	final WeShopPayActivity activity;

	public PayScreen(WeShopPayActivity activity) {
		this.activity = activity;
	}

	/** OK stops paying: the finish screen shows the order unpaid. */
	public void confirmLeave() {
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(R.string.pay_leave_tip)
				.setPositiveButton(R.string.confirm, new PayCancelListener(this))
				.setNegativeButton(R.string.cancel, new DismissClickListener(activity)).show();
	}
}
