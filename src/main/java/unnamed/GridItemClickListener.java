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
		// Makes the clicked tab's action the grid view's, then reloads the grid with it.
		CListGridView.selectItem(parent.view, item);
		CListGridView.reload(parent.view);
	}
}
