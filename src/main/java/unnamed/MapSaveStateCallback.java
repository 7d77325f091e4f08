/*
 * Forwards the host's save-state call to the statically held Baidu map view, so the map writes its
 * state into the same Bundle.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2951893.view.CListMapView;

public final class MapSaveStateCallback implements SaveStateCallback {
    public MapSaveStateCallback(CListMapView mapView) {
    }

    @Override
    public final void onSaveState(Bundle outState) {
        CListMapView.getMapView().onSaveInstanceState(outState);
    }
}
