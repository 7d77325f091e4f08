/*
 * Forwards every touch on the attached view to the CListGMapView's locateControl.handleTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951893.view.CListGMapView;

public final class TouchReleaseListener implements View.OnTouchListener {
	private CListGMapView view;

	public TouchReleaseListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.view.locateControl.handleTouch();
		// Returning false leaves the event unconsumed, so the touched view still handles it as
		// usual.
		return false;
	}
}
