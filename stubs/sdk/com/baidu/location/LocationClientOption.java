/*
 * Stand-in for the Baidu location SDK's LocationClientOption (no registry serves the SDK).
 * Called members only.
 */
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;

	public void setOpenGps(boolean open) {
		openGps = open;
	}
}
