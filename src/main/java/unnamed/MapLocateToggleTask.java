/*
 * Runnable that flips the map's locating flag and brings the location client, the location
 * overlay's compass and the locate button's background in line with the new value.
 */
package unnamed;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListMapView;

final class MapLocateToggleTask implements Runnable {
	private MapLocateClickListener parent;

	MapLocateToggleTask(MapLocateClickListener listener) {
		parent = listener;
	}

	@Override
	public final void run() {
		// The flag is flipped first, and the branches below read the new value; false becomes true
		// and starts locating.
		CListMapView.setLocating(parent.mapView,
				!CListMapView.isLocating(parent.mapView));
		if (CListMapView.isLocating(parent.mapView)) {
			// Expects a non-null location client; start and stop are guarded by isStarted so
			// repeated toggles do not start or stop it twice.
			if (!CListMapView.getLocationClient(parent.mapView).isStarted())
				CListMapView.getLocationClient(parent.mapView).start();
			// Configuration is applied before requestLocation, so the request uses the current
			// options.
			CListMapView.configureLocation(parent.mapView);
			CListMapView.getLocationClient(parent.mapView).requestLocation();
			CListMapView.getLocationOverlay(parent.mapView)
					.enableCompass();
			CListMapView.getLocateButton(parent.mapView)
					.setBackgroundResource(R.drawable.btn_map_locate_active);
		} else {
			if (CListMapView.getLocationClient(parent.mapView).isStarted())
				CListMapView.getLocationClient(parent.mapView).stop();
			CListMapView.getLocationOverlay(parent.mapView)
					.disableCompass();
			CListMapView.getLocateButton(parent.mapView)
					.setBackgroundResource(R.drawable.btn_map_locate);
		}
	}
}
