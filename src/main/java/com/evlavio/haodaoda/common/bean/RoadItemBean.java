/*
 * Holds one road segment of a route's details: the road name, the formatted driving distance and a
 * numeric turn code.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 路线详情中的一段路
 */
public class RoadItemBean extends BaseBean {

    private String roadName;
    /**
     * This text is ready for display; no numeric distance is kept beside it.
     */
    private String distanceStr; //行驶距离（已格式化）
    private int turn; //转向

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }
}
