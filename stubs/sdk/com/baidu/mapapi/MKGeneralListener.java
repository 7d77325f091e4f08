/*
 * Stand-in for the Baidu map SDK's MKGeneralListener (no registry serves the SDK): told of the
 * map engine's network and key state. Called members only.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
