/*
 * Runnable that prepares the map for a CListMapView's page data. It centres the map at zoom 14 on
 * the first map item and turns on click handling and the built-in zoom controls. It then builds a
 * MarkerOverlay from all map items and adds that overlay to the map. Finally it inflates the
 * shared popup view, attaches it to the map and keeps it hidden until a marker is tapped.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class BaiduMapSetupTask implements Runnable {
    private CListMapView mapView;

    public BaiduMapSetupTask(CListMapView view) {
        mapView = view;
    }

    @Override
    public final void run() {
        // Needs at least one map item whose latitude and longitude parse as doubles. Degrees are
        // scaled by one million and truncated to int, so "39.915" becomes 39915000.
        GeoPoint point = new GeoPoint((int) (Double.parseDouble(((MapItem) CListMapView.getPageData(mapView).mapItems.get(0)).detail.location.latitude) * 1000000.0d),
                (int) (Double.parseDouble(((MapItem) CListMapView.getPageData(mapView).mapItems.get(0)).detail.location.longitude) * 1000000.0d));
        CListMapView.getMapController(mapView).setZoom(14);
        CListMapView.getMapController(mapView).setCenter(point);
        CListMapView.getMapController(mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        Drawable icon = mapView.getResources().getDrawable(R.drawable.icon_gcoding);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        // The overlay is stored on the view before it is read back, added to the map and filled
        // from the shared overlay-item list, which its constructor populated.
        CListMapView.setOverlay(mapView, new MarkerOverlay(mapView, icon, CListMapView.getPageData(mapView).mapItems, CListMapView.getMapView()));
        CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
        CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
        // The map is refreshed after the overlay gets its items, so the markers are drawn.
        CListMapView.getMapView().refresh();
        CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.listbaidumap_infowindow, null));
        // Both -2 sizes are WRAP_CONTENT; no geo point is given yet, because MarkerOverlay moves
        // the popup onto the tapped marker later.
        CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, null, 0));
        CListMapView.getPopupView().setVisibility(View.GONE);
    }
}
