/*
 * Stand-in for the Google Maps SDK's Marker (no registry serves the old SDK that the app calls).
 * The real map shows a marker's info window when the marker is tapped; here showInfoWindow()
 * does what that tap does: it asks the map's info window adapter for the view and shows it.
 */
package com.google.android.gms.maps.model;

public final class Marker {
	private final MarkerOptions options;
	private final Runnable show;

	public Marker(MarkerOptions options, Runnable show) {
		this.options = options;
		this.show = show;
	}

	public String getTitle() {
		return options.title;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public void showInfoWindow() {
		show.run();
	}
}
