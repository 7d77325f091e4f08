/*
 * Finishes the CListGMapView it was built with whenever the attached view is clicked; which view
 * was clicked is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.CListGMapView;

public final class BackClickListener implements View.OnClickListener {
	private CListGMapView view;

	public BackClickListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		this.view.finish();
	}
}
