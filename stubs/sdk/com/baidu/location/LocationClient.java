/*
 * Stand-in for the Baidu location SDK's LocationClient (no registry serves the SDK). There is no
 * positioning here: while started, a request reports the fix that the app's string setting
 * location_fix ("latitude,longitude") gives, on the main thread. Called members only.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
	private final Context context;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** 0 when a fix is on its way, 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		String[] fix = context.getString(context.getResources().getIdentifier("location_fix", "string", context.getPackageName())).split(",");
		final BDLocation location = new BDLocation(Double.parseDouble(fix[0]), Double.parseDouble(fix[1]), 30);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (BDLocationListener listener : listeners) {
					listener.onReceiveLocation(location);
				}
			}
		});
		return 0;
	}
}
