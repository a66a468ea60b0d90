/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.track.TraceOptions: a track line drawn
 * progressively over animationTime milliseconds.
 */
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class TraceOptions {

    public enum TraceAnimateType {
        TraceOverlayAnimationEasingCurveLinear, TraceOverlayAnimationEasingCurveEaseInOut
    }

    List<LatLng> points;
    boolean animate;
    int animationTime;
    /**
     * animationType, color, width and trackMove are private and never read, so the trace stays
     * linear and unstyled, unlike the SDK.
     */
    private TraceAnimateType animationType;
    private int color;
    private int width;
    private boolean trackMove;

    public TraceOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public TraceOptions animate(boolean animate) {
        this.animate = animate;
        return this;
    }

    public TraceOptions animationTime(int animationTime) {
        this.animationTime = animationTime;
        return this;
    }

    public TraceOptions animationType(TraceAnimateType animationType) {
        this.animationType = animationType;
        return this;
    }

    public TraceOptions color(int color) {
        this.color = color;
        return this;
    }

    public TraceOptions width(int width) {
        this.width = width;
        return this;
    }

    public TraceOptions setTrackMove(boolean trackMove) {
        this.trackMove = trackMove;
        return this;
    }
}
