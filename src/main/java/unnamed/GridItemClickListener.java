package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener {
	private ListGridTabAdapter parent;
	private ActionItem item;

	GridItemClickListener(ListGridTabAdapter listGridTabAdapter, ActionItem actionItem) {
		parent = listGridTabAdapter;
		item = actionItem;
	}

	@Override
	public final void onClick(View v) {
		// Stores the clicked item as the grid view's pending action, then runs it right away.
		CListGridView.setPendingAction(parent.gridView, item);
		CListGridView.runPendingAction(parent.gridView);
	}
}
