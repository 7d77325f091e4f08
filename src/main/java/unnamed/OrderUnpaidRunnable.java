package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951893.R;

/** The server says the orders are not paid: the question closes and the pay screen says so. */
final class OrderUnpaidRunnable implements Runnable {
	private final OrderCheckTask task;

	OrderUnpaidRunnable(OrderCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.dialog.dismiss();
		new AlertDialog.Builder(task.owner.activity).setTitle(R.string.app_tip).setMessage(R.string.pay_unpaid)
				.setPositiveButton(R.string.ok, new DismissClickListener(task.owner.activity)).show();
	}
}
