package unnamed;

import android.view.View;

/** Runs a grid cell's default action: the first one flagged isDefault, else the first. */
final class PhotoClickListener implements View.OnClickListener {
	private PhotoGridAdapter adapter;
	private MapItem item;

	PhotoClickListener(PhotoGridAdapter adapter, MapItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.actions.size() == 0) {
			return;
		}
		ActionItem action = (ActionItem) item.actions.get(0);
		for (Object each : item.actions) {
			if (((ActionItem) each).isDefault) {
				action = (ActionItem) each;
				break;
			}
		}
		ActionLauncher.launch(adapter.activity, action, null);
	}
}
