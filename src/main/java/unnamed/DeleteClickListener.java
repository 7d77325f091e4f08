/*
 * Removes the cell at a fixed position from the grid's entries. It then drops every uploaded group
 * named after that entry's id and redraws the grid.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import cn.zhui.client2951893.view.WeShopEvaluationView;

/** A picture's delete button: the picture leaves the grid, and its upload the evaluation. */
final class DeleteClickListener implements View.OnClickListener {
	private final PicGridAdapter adapter;
	private final int position;

	DeleteClickListener(PicGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		EvalEntry entry = (EvalEntry) adapter.getEntries().remove(position);
		ArrayList uploaded = WeShopEvaluationView.getUploadedPics(adapter.view);
		// Walks backwards so that each removal does not shift the indices still to be checked. An
		// entry with id 7 matches a group named "7".
		for (int i = uploaded.size() - 1; i >= 0; i--) {
			if (((PicGroup) uploaded.get(i)).name.equals(String.valueOf(entry.id))) {
				uploaded.remove(i);
			}
		}
		adapter.notifyDataSetChanged();
	}
}
