/*
 * Negative-button handler for the gallery load error dialog: it finishes the activity of the
 * gallery, reached through the error task's parent load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.CListGalleryView;

final class ErrorDialogCloseListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask parent;

	ErrorDialogCloseListener(ErrorDialogTask errorDialogTask) {
		parent = errorDialogTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		CListGalleryView.getActivity(parent.parent.gallery).finish();
	}
}
