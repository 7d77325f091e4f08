/*
 * Stand-in for Cordova's plugin manager (outside SDK, no registry serves it): it keeps each
 * service name with the class that serves it.
 */
package org.apache.cordova;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
	public final Map<String, String> services = new HashMap<String, String>();

	public void addService(String service, String className) {
		services.put(service, className);
	}
}
