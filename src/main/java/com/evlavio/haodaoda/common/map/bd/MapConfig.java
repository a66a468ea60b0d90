/*
 * Holds the package names that JumpMapUtils looks for to find which of three map apps are
 * installed.
 */
package com.evlavio.haodaoda.common.map.bd;

public class MapConfig {
    /**
     * 百度地图包名
     */
    static String BAIDU_MAP_PACKAGE_NAME = "com.baidu.BaiduMap";
    /**
     * 高德地图包名
     */
    static String GAODE_MAP_PACKAGE_NAME = "com.autonavi.minimap";
    /**
     * 腾讯地图包名
     */
    static String TENGXUN_MAP_PACKAGE_NAME = "com.tencent.map";
}
