/*
 * Stand-in for the Google Maps SDK's CameraUpdateFactory (no registry serves the old SDK that the
 * app calls). Called members only.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return new CameraUpdate(target, zoom);
	}
}
