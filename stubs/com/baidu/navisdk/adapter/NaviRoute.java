/*
 * Part of the stand-in for the Baidu navigation SDK (not a real SDK class): a planned route of
 * straight legs between its nodes, length by haversine, time at SPEED_KMH.
 */
package com.baidu.navisdk.adapter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

final class NaviRoute {

    /** Assumed truck speed. */
    static final int SPEED_KMH = 60;
    static final double SPEED_MPS = SPEED_KMH / 3.6;

    final List<LatLng> points;
    /** cumulative[i] = distance in metres from points[0] to points[i]. */
    final double[] cumulative;
    final double length;
    final int passTime;

    NaviRoute(List<LatLng> points) {
        this.points = points;
        this.cumulative = new double[points.size()];
        for (int i = 1; i < points.size(); i++) {
            cumulative[i] = cumulative[i - 1] + DistanceUtil.getDistance(points.get(i - 1), points.get(i));
        }
        this.length = cumulative[points.size() - 1];
        this.passTime = (int) Math.round(length / SPEED_MPS);
    }

    /** The point at the given distance along the route. */
    LatLng pointAt(double distance) {
        int leg = legAt(distance);
        LatLng a = points.get(leg);
        LatLng b = points.get(leg + 1);
        double legLength = cumulative[leg + 1] - cumulative[leg];
        double f = legLength <= 0 ? 1 : Math.min(1, Math.max(0, (distance - cumulative[leg]) / legLength));
        return new LatLng(a.latitude + (b.latitude - a.latitude) * f, a.longitude + (b.longitude - a.longitude) * f);
    }

    /** Direction (degrees clockwise from north) of travel at the given distance. */
    float bearingAt(double distance) {
        int leg = legAt(distance);
        LatLng a = points.get(leg);
        LatLng b = points.get(leg + 1);
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    private int legAt(double distance) {
        int leg = 0;
        while (leg < points.size() - 2 && cumulative[leg + 1] < distance) {
            leg++;
        }
        return leg;
    }
}
