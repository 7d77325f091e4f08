/*
 * Runnable that toggles "my location" mode on a CListGMapView reached through a MapViewHolder.
 * Turning it off disables the map's location layer and compass, restores the normal locate button
 * and clears the locating flag. Turning it on does the opposite. If the device's location services
 * are off, it opens the system location settings. Otherwise it animates the camera to the last
 * known fix.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2951893.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocationToggleTask implements Runnable {
	private MapViewHolder host;

	LocationToggleTask(MapViewHolder mapViewHolder) {
		host = mapViewHolder;
	}

	@Override
	public final void run() {
		// The branch follows the stored locating flag, not the map's own state, so the two must
		// stay in step through setLocating.
		if (CListGMapView.isLocating(host.mapView)) {
			CListGMapView.getMap(host.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(host.mapView).setBackgroundResource(R.drawable.btn_map_locate);
			CListGMapView.getMap(host.mapView).getUiSettings().setCompassEnabled(false);
			CListGMapView.setLocating(host.mapView, false);
		} else {
			CListGMapView.getMap(host.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(host.mapView).setBackgroundResource(R.drawable.btn_map_locate_active);
			CListGMapView.getMap(host.mapView).getUiSettings().setCompassEnabled(true);
			// The flag is set before the settings check, so the button stays active even when the
			// user is sent to settings.
			CListGMapView.setLocating(host.mapView, true);
			if (!CListGMapView.isLocationEnabled((Context) host.mapView)) {
				// Location services are off: open the system settings
				Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
				// The settings screen is started from the map activity itself.
				host.mapView.startActivity(intent);
			} else if (CListGMapView.getLocationClient(host.mapView) != null && CListGMapView.getLocationClient(host.mapView).isConnected()
					&& CListGMapView.getLocationClient(host.mapView).getLastLocation() != null) {
				// The camera moves to the last known fix at zoom 14 only if the location client
				// exists, is connected and has a fix.
				CListGMapView.getMap(host.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(host.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(host.mapView).getLastLocation().getLongitude()), 14.0F));
			}
		}
	}
}
