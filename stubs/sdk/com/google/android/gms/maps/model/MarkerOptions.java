/*
 * Stand-in for the Google Maps SDK's MarkerOptions (no registry serves the old SDK that the app
 * calls): a marker's place and title. Called members only.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	LatLng position;
	String title;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}
}
