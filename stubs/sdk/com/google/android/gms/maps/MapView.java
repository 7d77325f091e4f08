/*
 * Stand-in for the Google Maps SDK's MapView (no registry serves the old SDK that the app calls):
 * a plain view that draws no map and holds its GoogleMap. Called members only.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap(this);

	public MapView(Context context) {
		super(context);
		setBackgroundColor(0xFFE3F2FD);
	}

	public GoogleMap getMap() {
		return map;
	}
}
