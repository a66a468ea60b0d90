/*
 * Stand-in for the Baidu navigation SDK's map manager: the one MapView of the navigation pages.
 */
package com.baidu.navisdk.adapter;

import com.baidu.mapapi.map.MapView;

public interface IBNMapManager {

    MapView getMapView();
}
