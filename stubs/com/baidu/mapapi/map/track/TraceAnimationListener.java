/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.track.TraceAnimationListener. The
 * stand-in trace reports its progress as a percentage 0..100 through onTraceAnimationUpdate.
 */
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

public interface TraceAnimationListener {

    void onTraceAnimationUpdate(int percent);

    void onTraceUpdatePosition(LatLng position);

    void onTraceAnimationFinish();
}
