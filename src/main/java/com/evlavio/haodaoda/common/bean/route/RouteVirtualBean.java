/*
 * Holds everything a simulated drive needs: start and end names and coordinates, the full track as
 * one string of points and the animation length. It also holds the notes to reveal at given
 * moments and summary figures for distance, duration and the counts of optimised routes and
 * avoided restrictions. The markers map ties each progress value to the MarkerBean list shown at
 * that point.
 */
package com.evlavio.haodaoda.common.bean.route;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;
import java.util.Map;

/**
 * 虚拟导航数据
 */
public class RouteVirtualBean extends BaseBean {

    private String startName;
    private String endName;
    private String startCoordinate; //"经度,纬度"
    private String endCoordinate; //"经度,纬度"
    /**
     * Points are split by ';' and each point's two numbers by ','; for example
     * "116.1,39.9;116.2,39.95" is two points.
     */
    private String traces; //轨迹 "经度,纬度;经度,纬度;..."
    private int showTime; //动画时长（秒）
    /**
     * Keys are Integer progress values, and a progress value with no entry in the map has no
     * markers listed.
     */
    private Map<Integer, List<MarkerBean>> markers; //动画进度 -> 该时刻显示的标注
    /**
     * Text rather than a number, so it is shown as given; totalDuration states no unit in this
     * class.
     */
    private String totalDistance; //公里
    private String totalDuration;
    private int optimizeRouteCount;
    private int avoidRestrictCount;

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getStartCoordinate() {
        return startCoordinate;
    }

    public void setStartCoordinate(String startCoordinate) {
        this.startCoordinate = startCoordinate;
    }

    public String getEndCoordinate() {
        return endCoordinate;
    }

    public void setEndCoordinate(String endCoordinate) {
        this.endCoordinate = endCoordinate;
    }

    public String getTraces() {
        return traces;
    }

    public void setTraces(String traces) {
        this.traces = traces;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public Map<Integer, List<MarkerBean>> getMarkers() {
        return markers;
    }

    public void setMarkers(Map<Integer, List<MarkerBean>> markers) {
        this.markers = markers;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getOptimizeRouteCount() {
        return optimizeRouteCount;
    }

    public void setOptimizeRouteCount(int optimizeRouteCount) {
        this.optimizeRouteCount = optimizeRouteCount;
    }

    public int getAvoidRestrictCount() {
        return avoidRestrictCount;
    }

    public void setAvoidRestrictCount(int avoidRestrictCount) {
        this.avoidRestrictCount = avoidRestrictCount;
    }
}
