/*
 * Groups the extended detail lists of one route, from turn instructions and road segments to
 * restrictions, gas stations, fee stations and service areas, each behind a plain getter and
 * setter. The setters store the list reference as given and the getters return that same
 * reference, so changing a returned list changes this bean. Any list may be null when its setter
 * was never called.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.GasStationBean;
import com.evlavio.haodaoda.common.bean.RoadItemBean;
import com.evlavio.haodaoda.common.bean.RouteAddressBean;

import java.util.List;

/**
 * 路线扩展信息
 */
public class RouteExtBean extends BaseBean {

    private List<RoadItemBean> instructionList;
    private List<RouteRoadBean> roadInfos;
    private List<RouteRestrictBean> restricts;
    private List<GasStationBean> gasStations;
    /**
     * feeStations and serviceAreas share the RouteAddressBean element type, so only the list an
     * item sits in tells the two kinds apart.
     */
    private List<RouteAddressBean> feeStations;
    private List<RouteAddressBean> serviceAreas;

    public List<RoadItemBean> getInstructionList() {
        return instructionList;
    }

    public void setInstructionList(List<RoadItemBean> instructionList) {
        this.instructionList = instructionList;
    }

    public List<RouteRoadBean> getRoadInfos() {
        return roadInfos;
    }

    public void setRoadInfos(List<RouteRoadBean> roadInfos) {
        this.roadInfos = roadInfos;
    }

    public List<RouteRestrictBean> getRestricts() {
        return restricts;
    }

    public void setRestricts(List<RouteRestrictBean> restricts) {
        this.restricts = restricts;
    }

    public List<GasStationBean> getGasStations() {
        return gasStations;
    }

    public void setGasStations(List<GasStationBean> gasStations) {
        this.gasStations = gasStations;
    }

    public List<RouteAddressBean> getFeeStations() {
        return feeStations;
    }

    public void setFeeStations(List<RouteAddressBean> feeStations) {
        this.feeStations = feeStations;
    }

    public List<RouteAddressBean> getServiceAreas() {
        return serviceAreas;
    }

    public void setServiceAreas(List<RouteAddressBean> serviceAreas) {
        this.serviceAreas = serviceAreas;
    }
}
