/*
 * Part of the stand-in for the Baidu navigation SDK (not a real SDK class): plans a NaviRoute
 * through the given nodes in order and reports through the caller's Handler (see
 * IBNRoutePlanManager). Nodes that are null are skipped.
 */
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;

import java.util.ArrayList;
import java.util.List;

class NaviRoutePlanManager implements IBNRoutePlanManager {

    private NaviRoute route;

    @Override
    public boolean routePlan(List<BNRoutePlanNode> nodes, int entry, Bundle extras, Handler handler) {
        List<LatLng> points = new ArrayList<>();
        if (nodes != null) {
            for (BNRoutePlanNode node : nodes) {
                if (node != null) {
                    points.add(new LatLng(node.getLatitude(), node.getLongitude()));
                }
            }
        }
        send(handler, MSG_NAVI_ROUTE_PLAN_START, 0);
        if (points.size() < 2) {
            send(handler, MSG_NAVI_ROUTE_PLAN_FAILED, ERROR_NODES);
            return false;
        }
        route = new NaviRoute(points);
        send(handler, MSG_NAVI_ROUTE_PLAN_SUCCESS, 0);
        if (entry == ENTRY_TYPE_TO_NAVI) {
            send(handler, MSG_NAVI_ROUTE_PLAN_TO_NAVI, 0);
        }
        return true;
    }

    private static void send(Handler handler, int what, int arg1) {
        if (handler != null) {
            handler.obtainMessage(what, arg1, 0).sendToTarget();
        }
    }

    @Override
    public BNRoutePlanInfos getRoutePlanInfo() {
        List<BNRoutePlanItem> items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<LatLng>>> latLngLists = new ArrayList<>();
        if (route != null) {
            // The toll is always 0, and the length and time come from straight legs between the
            // nodes. The SDK plans along roads, so a real plan gives other figures.
            items.add(new BNRoutePlanItem(route.length, route.passTime, 0));
            ArrayList<ArrayList<LatLng>> legs = new ArrayList<>();
            for (int i = 1; i < route.points.size(); i++) {
                ArrayList<LatLng> leg = new ArrayList<>();
                leg.add(route.points.get(i - 1));
                leg.add(route.points.get(i));
                legs.add(leg);
            }
            latLngLists.add(legs);
        }
        return new BNRoutePlanInfos(items, latLngLists);
    }

    NaviRoute currentRoute() {
        return route;
    }
}
