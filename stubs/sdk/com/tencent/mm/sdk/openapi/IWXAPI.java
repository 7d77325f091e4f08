/*
 * Stand-in for the WeChat share SDK's API handle: a share service is not rebuilt here. Only the
 * member that the app calls.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	/** Whether the WeChat app is on this phone. */
	boolean isWXAppInstalled();
}
