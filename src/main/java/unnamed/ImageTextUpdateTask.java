package unnamed;

import android.widget.GridView;

import cn.zhui.client2951893.view.CListGridImgTxtView;
import cn.zhui.client2951893.view.CListGridView;

/**
 * Shows a loaded page in an image+text grid: the image grid's update, then the image+text cells
 * for list items in place of the image grid's.
 */
public final class ImageTextUpdateTask implements Runnable {
	private final CListGridImgTxtView view;

	public ImageTextUpdateTask(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		new DataUpdateTask(view).run();
		GridView grid = CListGridView.getGridView(view);
		if (grid.getAdapter() instanceof ImageGridAdapter2) {
			grid.setAdapter(new ImageTextGridAdapter(view, CListGridView.getActivity(view)));
		} else if (grid.getAdapter() instanceof ImageTextGridAdapter) {
			((ImageTextGridAdapter) grid.getAdapter()).notifyDataSetChanged();
		}
	}
}
