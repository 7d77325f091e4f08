/*
 * A click on a main screen row hands its ActionItem to ActionLauncher with the adapter's context
 * and null as the third argument.
 */
package unnamed;

import android.view.View;

/** Opens a main screen item. */
final class ItemOpenListener implements View.OnClickListener {
	private ItemAdapter adapter;
	private ActionItem item;

	ItemOpenListener(ItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.context, item, null);
	}
}
