/*
 * Stand-in for the Cordova (PhoneGap) web view, an outside SDK that no registry serves: a plain
 * WebView that keeps the plugins registered with it. Only the members that the app calls.
 */
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

public class CordovaWebView extends WebView {
	public final PluginManager pluginManager = new PluginManager();

	public CordovaWebView(Context context) {
		super(context);
	}
}
