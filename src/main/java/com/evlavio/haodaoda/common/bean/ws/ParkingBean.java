/*
 * A question sent down about a stop, such as a toll, a fuel cost or the stop reason, which goes
 * back up with the user's answer. id, type, vehicleId, travelId and voice have only getters and
 * keep what arrived. item and value have setters and carry the reply, starting as 0 and null.
 */
package com.evlavio.haodaoda.common.bean.ws;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 下发的停车/费用询问（DOWN_STOP_CAR_FEE 的 data），用户填写后上报
 */
public class ParkingBean extends BaseBean {

    private String id;
    private int type;           //1 高速费 2 加油费 3 停车原因
    private int item;
    private String value;
    private String vehicleId;
    private String travelId;
    private String voice;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getTravelId() {
        return travelId;
    }

    public String getVoice() {
        return voice;
    }
}
