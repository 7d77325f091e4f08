/*
 * Baidu location callback for CListMapView. Each non-null fix is copied into the view's shared
 * location data and pushed to the location overlay. The map is then refreshed and animated to the
 * fix.
 */
package unnamed;

import cn.zhui.client2951893.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
    private CListMapView mapView;

    public MapLocationListener(CListMapView view) {
        mapView = view;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        // A null location is ignored, leaving the previous data and the map position as they were.
        if (location != null) {
            CListMapView.getLocationData(mapView).latitude = location.getLatitude();
            CListMapView.getLocationData(mapView).longitude = location.getLongitude();
            CListMapView.getLocationData(mapView).accuracy = location.getRadius();
            // getDerect is the Baidu SDK's accessor for the direction reading.
            CListMapView.getLocationData(mapView).direction = location.getDerect();
            CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
            CListMapView.getMapView().refresh();
            // The fix is converted to the GeoPoint's integer form by multiplying by one million
            // and truncating, so 31.2304 becomes 31230400. A message with what = 1 from the view's
            // handler goes along with the animation.
            CListMapView.getMapController(mapView).animateTo(new GeoPoint((int) (CListMapView.getLocationData(mapView).latitude * 1000000.0d), (int) (CListMapView.getLocationData(mapView).longitude * 1000000.0d)), CListMapView.getHandler(mapView).obtainMessage(1));
        }
    }

    @Override
    public final void onReceivePoi(BDLocation location) {
    }
}
