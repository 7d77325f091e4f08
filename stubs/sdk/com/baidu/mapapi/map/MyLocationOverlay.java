/*
 * Stand-in for the Baidu map SDK's MyLocationOverlay (no registry serves the SDK): holds the
 * phone's fix and whether the compass shows; it draws nothing.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}
}
