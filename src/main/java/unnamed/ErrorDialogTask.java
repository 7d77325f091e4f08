package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951893.view.CListGalleryView;

/**
 * Shows the load error with retry and close buttons. Any exception while building or showing the
 * dialog is swallowed.
 */
final class ErrorDialogTask implements Runnable {
	final GalleryLoadTask parent;
	private Exception exception;

	ErrorDialogTask(GalleryLoadTask galleryLoadTask, Exception e) {
		parent = galleryLoadTask;
		exception = e;
	}

	@Override
	public final void run() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(CListGalleryView.getActivity(parent.gallery));
			builder.setIcon(2130837662).setTitle(2131165224).setMessage(exception.getMessage()).setPositiveButton(2131165223, new ErrorDialogRetryListener(this)).setNegativeButton(2131165225, new ErrorDialogCloseListener(this)).show();
		} catch (Exception e) {
		}
	}
}
