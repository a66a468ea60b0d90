/*
 * Stand-in for the Baidu navigation SDK's IBNRoutePlanManager. routePlan reports through the
 * given Handler: MSG_NAVI_ROUTE_PLAN_START, then MSG_NAVI_ROUTE_PLAN_SUCCESS and, for entry
 * ENTRY_TYPE_TO_NAVI, MSG_NAVI_ROUTE_PLAN_TO_NAVI; or MSG_NAVI_ROUTE_PLAN_FAILED (arg1 = error)
 * when fewer than two usable nodes are given.
 */
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;

import java.util.List;

public interface IBNRoutePlanManager {

    int MSG_NAVI_ROUTE_PLAN_START = 1000;
    int MSG_NAVI_ROUTE_PLAN_SUCCESS = 1002;
    int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;
    int MSG_NAVI_ROUTE_PLAN_TO_NAVI = 8000;

    /** Entry: plan, then hand the route to the guide. */
    int ENTRY_TYPE_TO_NAVI = 1;
    /** Entry: plan for a route result page only. */
    int ENTRY_TYPE_ROUTE_RESULT = 512;

    /** Error (arg1 of MSG_NAVI_ROUTE_PLAN_FAILED): fewer than two usable nodes. */
    int ERROR_NODES = 1;

    boolean routePlan(List<BNRoutePlanNode> nodes, int entry, Bundle extras, Handler handler);

    /** The last planned routes (none planned yet: no routes). */
    BNRoutePlanInfos getRoutePlanInfo();
}
