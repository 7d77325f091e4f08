/*
 * Shows the new version's text in a dialog. Download opens the url through whatever app handles
 * ACTION_VIEW, and Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2951893.OptionListActivity;
import cn.zhui.client2951893.R;

/** Shows the new version's details, and opens its download page on request. */
final class UpdateSuccessTask implements Runnable {
	private UpdateCheckTask task;
	private String text;
	private String url;

	/**
	 * text is the whole dialog message, as the caller built it; url is the download page.
	 */
	UpdateSuccessTask(UpdateCheckTask task, String text, String url) {
		this.task = task;
		this.text = text;
		this.url = url;
	}

	public final void run() {
		// Final so that the button's anonymous listener can reach the activity after run has
		// returned.
		final OptionListActivity activity = task.parent.adapter.activity;
		new AlertDialog.Builder(activity).setTitle(R.string.update_title).setMessage(text).setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).show();
	}
}
