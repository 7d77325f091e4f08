/*
 * Handles taps on adapter views, ignoring any from the activity's main list view. A group with
 * several items launches its first item with an InnerItem wrapping the whole group. A group with
 * one item launches that item alone. An empty group, or a position past the end of the group list,
 * does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951893.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	private main activity;

	public ItemClickListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
		if (adapterView == main.listView(this.activity))
			return;
		if (main.state(activity).groups.size() > pos) {
			ItemGroup group = (ItemGroup) main.state(activity).groups.get(pos);
			if (group.items.size() > 1) {
				InnerItem current = new InnerItem(true, (ItemGroup) main.state(activity).groups.get(pos), null);
				ActionLauncher.launch(activity, (ActionItem) ((ItemGroup) main.state(activity).groups.get(pos)).items.get(0), current);
			} else if (group.items.size() == 1) {
				ActionLauncher.launch(activity, (ActionItem) ((ItemGroup) main.state(activity).groups.get(pos)).items.get(0), null);
			}
		}
	}
}
