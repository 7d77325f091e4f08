/*
 * Builds a progress dialog that shows the loading message; callers get one only through create,
 * because the constructor is private.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2951893.R;

/** The dialog that shows while a module's data loads. */
public final class LoadingDialog extends ProgressDialog {

	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		// The back key cannot close it, so whoever shows it must dismiss it.
		dialog.setCancelable(false);
		return dialog;
	}
}
