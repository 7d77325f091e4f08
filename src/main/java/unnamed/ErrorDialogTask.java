/*
 * Runnable posted to the gallery's handler after a gallery load throws. It shows an alert with the
 * exception's message, a retry button and a close button, each wired to a listener that holds this
 * task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951893.view.CListGalleryView;

final class ErrorDialogTask implements Runnable {
	final GalleryLoadTask parent;
	private Exception exception;

	ErrorDialogTask(GalleryLoadTask galleryLoadTask, Exception e) {
		parent = galleryLoadTask;
		exception = e;
	}

	@Override
	public final void run() {
		// Any exception thrown while building or showing the dialog is swallowed, and no dialog
		// appears.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(CListGalleryView.getActivity(parent.gallery));
			builder.setIcon(R.drawable.ic_launcher).setTitle(R.string.app_tip).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.ok, new ErrorDialogCloseListener(this)).show();
		} catch (Exception e) {
		}
	}
}
