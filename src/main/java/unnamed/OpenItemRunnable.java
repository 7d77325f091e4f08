/*
 * Runnable that launches the given action item from the activity, with no inner item.
 */
package unnamed;

import cn.zhui.client2951893.main;

public final class OpenItemRunnable implements Runnable {
	private main activity;
	private ActionItem item;

	public OpenItemRunnable(main activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		ActionLauncher.launch(this.activity, this.item, null);
	}
}
