/*
 * Stand-in for the Baidu navigation SDK's BNRoutePlanInfos: the planned routes. Route i has
 * tab info i and point lists i (one list of points per leg between two route nodes).
 */
package com.baidu.navisdk.adapter.struct;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BNRoutePlanInfos {

    private final List<BNRoutePlanItem> routeTabInfos;
    private final ArrayList<ArrayList<ArrayList<LatLng>>> routeInfoLatLngLists;

    public BNRoutePlanInfos(List<BNRoutePlanItem> routeTabInfos, ArrayList<ArrayList<ArrayList<LatLng>>> routeInfoLatLngLists) {
        this.routeTabInfos = routeTabInfos;
        this.routeInfoLatLngLists = routeInfoLatLngLists;
    }

    public List<BNRoutePlanItem> getRouteTabInfos() {
        return routeTabInfos;
    }

    public ArrayList<ArrayList<ArrayList<LatLng>>> getRouteInfoLatLngLists() {
        return routeInfoLatLngLists;
    }
}
