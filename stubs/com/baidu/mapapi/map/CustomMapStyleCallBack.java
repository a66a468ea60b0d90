/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.CustomMapStyleCallBack.
 */
package com.baidu.mapapi.map;

public interface CustomMapStyleCallBack {

    boolean onPreLoadLastCustomMapStyle(String path);

    boolean onCustomMapStyleLoadSuccess(boolean hasUpdate, String path);

    boolean onCustomMapStyleLoadFailed(int errorCode, String errorMsg, String path);
}
