/*
 * Stand-in for the Baidu map SDK's Overlay (no registry serves the SDK): what a MapView holds
 * over its map.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
