/*
 * Stand-in for the Baidu map SDK's BMapManager (no registry serves the SDK). The real one starts
 * the map engine and checks the app's key with Baidu; this one starts nothing and checks no key,
 * so it reports nothing to the listener. Called members only.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
