package unnamed;

import android.content.DialogInterface;

/** The bank-card plugin is missing: its download starts. */
final class DownloadPayListener implements DialogInterface.OnClickListener {
	private final OrderPayTask task;

	DownloadPayListener(OrderPayTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new DownloadClickListener(task.activity).onClick(dialog, which);
	}
}
