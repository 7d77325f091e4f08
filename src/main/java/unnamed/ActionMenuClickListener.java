/*
 * On click, lists the titles of the row's actions in a dialog; ActionMenuChoiceListener maps the
 * chosen row back to item.actions, and Cancel goes to NoOpClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2951893.R;

/** Offers the actions of a list row. */
final class ActionMenuClickListener implements View.OnClickListener {
	final ListAdapter2 adapter;
	final ListItem item;

	ActionMenuClickListener(ListAdapter2 adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Titles keep the order of item.actions, so a row's index is also its action's index.
		String[] titles = new String[item.actions.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ((ActionItem) item.actions.get(i)).title;
		}
		new AlertDialog.Builder(adapter.activity).setItems(titles, new ActionMenuChoiceListener(this)).setNegativeButton(R.string.cancel, new NoOpClickListener(adapter.activity)).show();
	}
}
