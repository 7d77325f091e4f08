/*
 * Stand-in for the Google Maps SDK's UiSettings (no registry serves the old SDK that the app
 * calls). Called members only.
 */
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean compass;

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}

	public boolean isCompassEnabled() {
		return compass;
	}
}
