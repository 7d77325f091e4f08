/*
 * Hands the entry's action to ActionLauncher, with the adapter's activity as the context.
 */
package unnamed;

import android.view.View;

/** Runs the action of a commodity page entry. */
final class CommodityItemClickListener implements View.OnClickListener {
	private CommodityItemAdapter adapter;
	private ImageTextItem item;

	CommodityItemClickListener(CommodityItemAdapter adapter, ImageTextItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// An entry with no action does nothing when tapped.
		if (item.action != null) {
			ActionLauncher.launch(adapter.activity, item.action, null);
		}
	}
}
