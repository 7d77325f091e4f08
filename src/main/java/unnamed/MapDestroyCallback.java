/*
 * Cleanup when the map screen is torn down. It stops the location client if one was created, then
 * destroys the map view that CListMapView holds statically.
 */
package unnamed;

import cn.zhui.client2951893.view.CListMapView;

public final class MapDestroyCallback implements Cancelable {
    private CListMapView mapView;

    public MapDestroyCallback(CListMapView view) {
        mapView = view;
    }

    @Override
    public final void cancel() {
        if (CListMapView.getLocationClient(mapView) != null) {
            CListMapView.getLocationClient(mapView).stop();
        }
        CListMapView.getMapView().destroy();
    }
}
