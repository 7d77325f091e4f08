/*
 * Click handler for the map's locate button. It posts a MapLocateToggleTask to the map view's
 * handler rather than toggling inline, so the toggle runs later on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.CListMapView;

public final class MapLocateClickListener implements View.OnClickListener {
    final CListMapView mapView;

    public MapLocateClickListener(CListMapView view) {
        mapView = view;
    }

    @Override
    public final void onClick(View view) {
        CListMapView.getHandler(mapView).post(new MapLocateToggleTask(this));
    }
}
