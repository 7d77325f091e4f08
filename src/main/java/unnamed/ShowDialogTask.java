/*
 * Each run creates and shows a dialog from the given AlertDialog.Builder.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951893.view.ContentShowView;

public final class ShowDialogTask implements Runnable {
	private AlertDialog.Builder dialogBuilder;
	
	public ShowDialogTask(ContentShowView contentView, AlertDialog.Builder dialogBuilder) {
		this.dialogBuilder = dialogBuilder;
	}
	
	@Override
	public final void run() {
		this.dialogBuilder.create().show();
	}
}
