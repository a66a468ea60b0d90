/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi: a base-map POI that was tapped
 * (the stand-in map has no base-map POIs, so none is ever reported).
 */
package com.baidu.mapapi.map;

public final class MapPoi {
}
