/*
 * Opens a group when run. With several items, it launches the first one with an InnerItem over a
 * new group that shares the same item list. With one item it launches that item alone, and with
 * none it does nothing.
 */
package unnamed;

import cn.zhui.client2951893.main;

public final class OpenGroupRunnable implements Runnable {
	private main activity;
	private ItemGroup group;

	public OpenGroupRunnable(main activity, ItemGroup group) {
		this.activity = activity;
		this.group = group;
	}

	@Override
	public final void run() {
		if (group.items.size() > 1) {
			ItemGroup tempItemGroup = new ItemGroup();
			tempItemGroup.items = group.items;
			InnerItem current = new InnerItem(true, tempItemGroup, null);
			ActionLauncher.launch(activity, (ActionItem) group.items.get(0), current);
		} else if (group.items.size() == 1) {
			ActionLauncher.launch(activity, (ActionItem) group.items.get(0), null);
		}
	}
}
