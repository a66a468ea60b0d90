/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions: base of the option
 * objects given to BaiduMap.addOverlay; each builds the overlay it describes.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
