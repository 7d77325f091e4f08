/*
 * Stand-in for the Baidu map SDK's MapController (no registry serves the SDK): moves its
 * MapView's centre and zoom at once, with no animation. Called members only.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		mapView.zoom = zoom;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
	}

	public void enableClick(boolean enable) {
	}

	public void animateTo(GeoPoint point, Message message) {
		mapView.center = point;
	}
}
