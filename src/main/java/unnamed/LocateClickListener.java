/*
 * Forwards clicks on the attached view to the CListGMapView's locateControl.handleClick; the
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.CListGMapView;

public final class LocateClickListener implements View.OnClickListener {
	private CListGMapView view;

	public LocateClickListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		this.view.locateControl.handleClick();
	}
}
