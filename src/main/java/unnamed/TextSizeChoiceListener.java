package unnamed;

import android.content.DialogInterface;
import android.content.Context;

/** Keeps the chosen text size (Small, Medium, Large) in prefs "htmlshow" and shows the page in it. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private TextSizeMenuListener listener;

	TextSizeChoiceListener(TextSizeMenuListener listener) {
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		int size = which == 0 ? android.R.style.TextAppearance_Small : which == 1 ? android.R.style.TextAppearance_Medium : android.R.style.TextAppearance_Large;
		this.listener.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", size).commit();
		this.listener.contentView.dialog.dismiss();
		this.listener.contentView.mHandler.post(new LoadDataTask(this.listener.contentView));
	}
}
