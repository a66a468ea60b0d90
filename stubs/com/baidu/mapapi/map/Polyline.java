/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Polyline: a line overlay through its
 * points. getPoints() is there for tests (see BaiduMap).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {

    private final List<LatLng> points;

    Polyline(List<LatLng> points) {
        this.points = points == null ? new ArrayList<>() : new ArrayList<>(points);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
