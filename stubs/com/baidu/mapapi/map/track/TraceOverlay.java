/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.track.TraceOverlay: plays its trace on
 * the main looper in 100 steps of animationTime/100 ms, reporting the percentage and the
 * position reached, then the end. remove() stops it.
 */
package com.baidu.mapapi.map.track;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TraceOverlay {

    private static final int STEPS = 100;

    private final List<LatLng> points;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean removed;

    public TraceOverlay(TraceOptions options, TraceAnimationListener listener) {
        this.points = options.points == null ? new ArrayList<>() : new ArrayList<>(options.points);
        if (listener == null) {
            return;
        }
        if (!options.animate || points.isEmpty()) {
            handler.post(() -> {
                if (!removed) {
                    listener.onTraceAnimationFinish();
                }
            });
            return;
        }
        // Integer division truncates the step, so 250 ms gives 2 ms steps and the trace ends at
        // 200 ms rather than the full animationTime.
        long stepMillis = Math.max(0, options.animationTime) / STEPS;
        for (int i = 0; i <= STEPS; i++) {
            final int percent = i;
            handler.postDelayed(() -> {
                if (removed) {
                    return;
                }
                listener.onTraceUpdatePosition(points.get(Math.min(points.size() - 1, percent * (points.size() - 1) / STEPS)));
                listener.onTraceAnimationUpdate(percent);
                if (percent == STEPS) {
                    listener.onTraceAnimationFinish();
                }
            }, stepMillis * i);
        }
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        removed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
