/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change of the map
 * status, made by MapStatusUpdateFactory.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLngBounds bounds;
    private final int paddingLeft, paddingTop, paddingRight, paddingBottom;

    MapStatusUpdate(MapStatus status) {
        this(status, null, 0, 0, 0, 0);
    }

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int left, int top, int right, int bottom) {
        this.status = status;
        this.bounds = bounds;
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    /** The status the map has after this update, for a map of the given size in pixels. */
    MapStatus apply(MapStatus current, int width, int height) {
        if (bounds != null) {
            float zoom = current.zoom;
            int w = width - paddingLeft - paddingRight;
            int h = height - paddingTop - paddingBottom;
            double fracX = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
            double fracY = Math.abs(mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude));
            if (w > 0 && h > 0 && (fracX > 0 || fracY > 0)) {
                double zx = fracX > 0 ? log2(w / (256.0 * fracX)) : Double.MAX_VALUE;
                double zy = fracY > 0 ? log2(h / (256.0 * fracY)) : Double.MAX_VALUE;
                zoom = (float) Math.max(4, Math.min(21, Math.floor(Math.min(zx, zy))));
            }
            return new MapStatus(bounds.getCenter(), zoom);
        }
        LatLng target = status.target != null ? status.target : current.target;
        float zoom = Float.isNaN(status.zoom) ? current.zoom : status.zoom;
        return new MapStatus(target, zoom);
    }

    /** Web-mercator y of a latitude, as a fraction of the world height (0 at the top). */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
