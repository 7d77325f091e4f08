package unnamed;

import android.view.View;

/** Asks the server whether a newer version is out. */
final class UpdateCheckClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateCheckClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
