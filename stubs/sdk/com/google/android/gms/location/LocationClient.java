/*
 * Stand-in for Google Play services' old LocationClient (no registry serves it). There is no
 * positioning here: while connected, the last location is the fix that the app's string setting
 * location_fix ("latitude,longitude") gives. Called members only.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

public class LocationClient {
	private final Context context;
	private boolean connected;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public Location getLastLocation() {
		String[] fix = context.getString(context.getResources().getIdentifier("location_fix", "string", context.getPackageName())).split(",");
		Location location = new Location("stand-in");
		location.setLatitude(Double.parseDouble(fix[0]));
		location.setLongitude(Double.parseDouble(fix[1]));
		return location;
	}
}
