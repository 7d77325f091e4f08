/*
 * Stand-in for the Google Maps SDK's GoogleMap (no registry serves the old SDK that the app
 * calls). The real one renders a map; this one holds its markers, camera and settings, and shows
 * a marker's info window view over its MapView's middle. Called members only.
 */
package com.google.android.gms.maps;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	private final MapView mapView;
	private final UiSettings uiSettings = new UiSettings();
	private final ArrayList<Marker> markers = new ArrayList<Marker>();
	private InfoWindowAdapter adapter;
	private CameraPosition camera = new CameraPosition(null, 2);
	private View infoWindow;
	private boolean myLocation;

	GoogleMap(MapView mapView) {
		this.mapView = mapView;
	}

	public Marker addMarker(MarkerOptions options) {
		final Marker[] marker = new Marker[1];
		marker[0] = new Marker(options, new Runnable() {
			public void run() {
				showInfoWindow(marker[0]);
			}
		});
		markers.add(marker[0]);
		return marker[0];
	}

	/** The markers in the order they were added; the real map offers no such list. */
	public List<Marker> getMarkers() {
		return markers;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.adapter = adapter;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocation;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void animateCamera(CameraUpdate update) {
		camera = new CameraPosition(update.target, update.zoom);
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	private void showInfoWindow(Marker marker) {
		if (infoWindow != null) {
			mapView.removeView(infoWindow);
		}
		infoWindow = adapter != null ? adapter.getInfoWindow(marker) : null;
		if (infoWindow != null) {
			mapView.addView(infoWindow, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
		}
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}
}
