/*
 * Toggles a detail panel: when collapsed it shows the panel and grows it with step 15, otherwise
 * it shrinks it with step -22, each time through a HeightAnimTask that flips the collapsed flag at
 * the end.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class ExpandClickListener2 implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	
	public ExpandClickListener2(WeShopDetailPageView v) {
		detailView = v;
	}

	public final void onClick(View v) {
		// Taps are ignored while the animating flag is set, so a second task is not started while
		// one runs.
		if (!WeShopDetailPageView.isAnimating(detailView)) {
			if (WeShopDetailPageView.isCollapsed(detailView)) {
				WeShopDetailPageView.getDetailPanel(detailView).setVisibility(View.VISIBLE);
				// setRotation exists only from API 11, so older devices keep the arrow unrotated.
				if (Build.VERSION.SDK_INT >= 11) {
					WeShopDetailPageView.getPanelArrow(detailView).setRotation(180);
				}
				new HeightAnimTask(detailView).execute(Math.abs(WeShopDetailPageView.getDetailPanel(detailView).getHeight()), 15);
			} else {
				if (Build.VERSION.SDK_INT >= 11) {
					WeShopDetailPageView.getPanelArrow(detailView).setRotation(360);
				}
				new HeightAnimTask(detailView).execute(Math.abs(WeShopDetailPageView.getDetailPanel(detailView).getHeight()), -22);
			}
		}
		
	}
}
