/*
 * Runs on the activity's handler after a successful payment check. It closes the dialog, finishes
 * the activity with result 1, and opens BaseActivity with an ORDER_FINISH action, buyok true, the
 * activity's uid and the result code kept by OrderCheckListener.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.WeShopPayActivity;

final class OrderPaidRunnable implements Runnable {
	private OrderCheckTask task;
	OrderPaidRunnable(OrderCheckTask task) {
		this.task = task;
	}
	
	
	@Override
	public final void run() {
		task.dialog.dismiss();
		task.owner.activity.setResult(1);
		task.owner.activity.finish();
		Intent intent2 = new Intent(
				task.owner.activity.getBaseContext(),
				BaseActivity.class);
		ActionItem action2 = new ActionItem();
		action2.actionType = ActionLauncher.ORDER_FINISH;
		intent2.putExtra("buyok", true);
		intent2.putExtra(
				"toUID", WeShopPayActivity.getUid(task.owner.activity));
		intent2.putExtra("ActionItem", action2);
		intent2.putExtra("ResultCode", task.owner.resultCode);

		task.owner.activity.startActivityForResult(
				intent2,
				BaseActivity.REQUEST_PAGE);
	}
}
