/*
 * Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.PoiInfo: a place in a search
 * answer.
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {

    private final String name;

    public PoiInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
