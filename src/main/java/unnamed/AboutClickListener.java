/*
 * Shows, on click, a dialog titled with the app name: the version label and current version on one
 * line, then the about text, with one OK button.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2951893.R;

/** The app's name, version and what it is. */
final class AboutClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	AboutClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		// The label and value are joined by a full-width colon.
		String version = adapter.activity.getString(R.string.version) + "：" + adapter.activity.getString(R.string.currentversion);
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.app_name).setMessage(version + "\n" + adapter.activity.getString(R.string.about_text))
				.setPositiveButton(R.string.ok, null).show();
	}
}
