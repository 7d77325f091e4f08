/*
 * Dialog button handler that checks the order's payment state on a new background thread running
 * OrderCheckTask, so the network call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.WeShopPayActivity;

public final class OrderCheckListener implements DialogInterface.OnClickListener {
	
	final WeShopPayActivity activity;
	final int resultCode;
	
	public OrderCheckListener(WeShopPayActivity activity,
			int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		new Thread(
				new OrderCheckTask(
						this,
						dialog)).start();
	}
}
