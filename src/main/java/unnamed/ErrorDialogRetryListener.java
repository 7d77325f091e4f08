/*
 * Retry-button handler for the gallery load error dialog. It shows the gallery's loading dialog
 * again and reruns the gallery's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.CListGalleryView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask parent;

	ErrorDialogRetryListener(ErrorDialogTask errorDialogTask) {
		parent = errorDialogTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		CListGalleryView.getLoadingDialog(parent.parent.gallery).show();
		new Thread(CListGalleryView.getLoadTask(parent.parent.gallery)).start();
	}
}
