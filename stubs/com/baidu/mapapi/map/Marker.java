/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker: a point overlay with an icon.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng position;
    private BitmapDescriptor icon;
    private boolean forceDisplay;
    private int period;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Moves this marker to the end of the map's overlay list (drawn last). */
    public void setToTop() {
        if (map != null) {
            map.bringToTop(this);
        }
    }

    public void setForceDisplay(boolean forceDisplay) {
        this.forceDisplay = forceDisplay;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
