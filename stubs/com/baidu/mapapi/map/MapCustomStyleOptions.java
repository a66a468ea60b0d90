/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapCustomStyleOptions: where a custom
 * map style file lies.
 */
package com.baidu.mapapi.map;

public class MapCustomStyleOptions {

    String localCustomStylePath;

    public MapCustomStyleOptions localCustomStylePath(String path) {
        this.localCustomStylePath = path;
        return this;
    }
}
