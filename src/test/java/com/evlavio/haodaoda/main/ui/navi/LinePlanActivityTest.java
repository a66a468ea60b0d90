/*
 * Exercises the route comparison screen. The navigation engine plans the stops first. The screen
 * then asks the plan endpoint for routes, lists them, and counts and marks stations for the chosen
 * one. From there it leads on to line details, the virtual demo, navigation or membership.
 * seedRoutes queues the plan answer and the navigation popup answer together. openPlan builds the
 * stops and car the way TripMsgActivityTest does and launches with the extras the screen reads.
 * Seeding always comes before openPlan, because the plan request goes out during the launch.
 */
package com.evlavio.haodaoda.main.ui.navi;

import static com.evlavio.haodaoda.main.ui.navi.TripMsgActivityTest.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.evlavio.account.ui.guide.VirtualNavigationActivity;
import com.evlavio.account.ui.member.MemberActivity;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.map.bd.BDNavigationHelper;
import com.evlavio.haodaoda.main.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LinePlanActivityTest extends AppTest {

    private static final String PLAN = "routeplan/api/net/route/v3/plan";
    private static final String NAVI_POPUP = "routeplan/api/net/route/popup/navi/start";
    private static final String START = "routeplan/api/net/route/v2/start";
    private static final String POINTS = "\"startPoint\":{\"name\":\"起点\",\"city\":\"北京市\",\"latitude\":39.9,\"longitude\":116.4},"
            + "\"endPoint\":{\"name\":\"终点\",\"city\":\"天津市\",\"latitude\":39.1,\"longitude\":117.2,\"distance\":130000}";

    @Before
    public void setUp() {
        login();
        AppCache.setFirst(app, false);
    }

    /** The server's two routes; the first with stations and turns. */
    private void seedRoutes(boolean locked) {
        // lockRoute is spliced in from the flag. Route r1 has one gas station, one service area
        // and no fee stations; r2 has none of any kind, which the switch in
        // routesAreComparedWithTheirStations relies on.
        server.seedJson("{\"" + PLAN + "\":{\"routePreferType\":0,\"defaultRoute\":0,\"lockRoute\":" + locked
                + ",\"noYearVipExperienceTip\":\"开通年度会员解锁路线\",\"routeList\":["
                + "{\"routeId\":\"r1\",\"lineName\":\"推荐路线\",\"totalDistanceStr\":\"130公里\"," + POINTS + ","
                + "\"routeConditions\":[{\"status\":1,\"track\":\"116.4,39.9;117.2,39.1\"}],\"extInfo\":{"
                + "\"instructionList\":[{\"roadName\":\"京津高速\",\"distanceStr\":\"120公里\",\"turn\":-100},"
                + "{\"roadName\":\"港城大道\",\"distanceStr\":\"10公里\",\"turn\":3},{\"roadName\":\"终点\",\"distanceStr\":\"0米\",\"turn\":100}],"
                + "\"gasStations\":[{\"gasName\":\"杨村加油站\",\"coordinate\":\"116.9,39.4\",\"distance\":70000}],"
                + "\"serviceAreas\":[{\"name\":\"杨村服务区\",\"location\":\"117.0,39.4\",\"type\":0}],\"feeStations\":[]}},"
                + "{\"routeId\":\"r2\",\"lineName\":\"高速优先\",\"totalDistanceStr\":\"150公里\"," + POINTS + ","
                + "\"routeConditions\":[{\"status\":2,\"track\":\"116.4,39.9;116.9,39.6;117.2,39.1\"}],"
                + "\"extInfo\":{\"gasStations\":[],\"serviceAreas\":[],\"feeStations\":[]}}]},"
                + "\"" + NAVI_POPUP + "\":{}}");
    }

    /** The comparison screen as the trip screen opens it, once the navigation engine has planned the stops;
     * located: location and storage granted, so a fix reaches the screen. */
    private LinePlanActivity openPlan(boolean located) {
        // Location is granted only in the located case, so withoutAFixNavigationAsksForBetterGps
        // runs with no fix.
        if (located) {
            grantLocationAndStorage();
        }
        List<AddressBean> stops = new ArrayList<>();
        stops.add(place("起点", "北京市", 39.90, 116.40));
        stops.add(place("终点", "天津市", 39.10, 117.20));
        CarInfo car = TripMsgActivityTest.car();
        // The engine plans the same two stops before the screen opens; the first plan request then
        // carries exactly one engine route in appRoutes.
        new BDNavigationHelper(app, car).startLinePlan(stops);
        Intent intent = new Intent(app, LinePlanActivity.class);
        intent.putExtra("car_model", car);
        intent.putExtra("list_model", (ArrayList<AddressBean>) stops);
        intent.putExtra("driver_type", 1);
        intent.putExtra("restTime", 0);
        // The axle text is sent as axes "3" and oil_fee as oilPrice "7.5" in the plan request, as
        // the first test asserts.
        intent.putExtra("car_axis", "三轴");
        intent.putExtra("car_width", "2.5");
        intent.putExtra("car_weight", "25");
        intent.putExtra("car_height", "4");
        intent.putExtra("oil_fee", "7.5");
        return launch(LinePlanActivity.class, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static BaiduMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    /**
     * Counts the map overlays whose extra bundle holds either station key; overlays with no extras
     * or neither key are left out.
     */
    private static long stationMarkers(Activity activity) {
        return map(activity).getOverlays().stream().filter(o -> o.getExtraInfo() != null
                && (o.getExtraInfo().containsKey("bundle_data") || o.getExtraInfo().containsKey("bundle_data2"))).count();
    }

    private Intent lastStarted() {
        List<Intent> started = startedActivities();
        // Returns null when nothing was started, so callers use it only where a start is expected.
        return started.isEmpty() ? null : started.get(started.size() - 1);
    }

    @Test
    public void routesAreComparedWithTheirStations() {
        seedRoutes(false);
        LinePlanActivity plan = openPlan(true);
        // The first plan request, sent during the launch.
        JsonObject sent = requests(PLAN).get(0).params;
        assertEquals("3", sent.get("axes").getAsString());
        assertEquals("7.5", sent.get("oilPrice").getAsString());
        // The start coordinate goes out as longitude,latitude.
        assertEquals("116.4,39.9", sent.get("startCoordinate").getAsString());
        assertEquals(1, sent.getAsJsonArray("appRoutes").size());
        assertTrue(texts(plan.findViewById(R.id.recyclerView)).containsAll(List.of("推荐路线", "高速优先")));
        // defaultRoute 0 selects r1, so the counts shown are its one gas station and zero fee
        // stations.
        assertEquals("1个", text(plan, R.id.tv_forbid_gasStation_count));
        assertEquals("0个", text(plan, R.id.tv_forbid_feeStation_count));

        // After the gas tap one station marker shows; after the first service-area tap there is
        // still one; the second service-area tap leaves none.
        click(plan.findViewById(R.id.ll_forbid_gasStation));
        assertEquals(1, stationMarkers(plan));
        click(plan.findViewById(R.id.ll_forbid_serverArea));
        assertEquals(1, stationMarkers(plan));
        click(plan.findViewById(R.id.ll_forbid_serverArea));
        assertEquals(0, stationMarkers(plan));

        // Choosing the second list item switches to r2, whose empty gas list shows 0个.
        click(((RecyclerView) plan.findViewById(R.id.recyclerView)).getChildAt(1));
        assertEquals("0个", text(plan, R.id.tv_forbid_gasStation_count));
    }

    @Test
    public void preferenceChipPlansAgainWithoutTheEngineRoutes() {
        seedRoutes(false);
        LinePlanActivity plan = openPlan(true);
        RadioButton high = plan.findViewById(R.id.rb_high);
        // The button is set pressed before the click, as a touch would leave it.
        high.setPressed(true);
        click(high);
        // The second plan request is the one the chip sent: preference 1, with no appRoutes from
        // the engine.
        JsonObject again = requests(PLAN).get(1).params;
        assertEquals(1, again.get("routePreferType").getAsInt());
        assertFalse(again.has("appRoutes"));
    }

    @Test
    public void lockedRoutesStayLocked() {
        seedRoutes(true);
        LinePlanActivity plan = openPlan(true);
        // A locked plan shows the blur layer with the tip taken from noYearVipExperienceTip.
        assertTrue(plan.findViewById(R.id.rl_blur).isShown());
        assertEquals("开通年度会员解锁路线", text(plan, R.id.tv_tip));

        // While locked, details and demo each still send the navigation popup request (2 in all)
        // but start no activity.
        click(plan.findViewById(R.id.tv_line_details));
        click(plan.findViewById(R.id.tv_virtual_demo));
        assertEquals(2, requests(NAVI_POPUP).size());
        assertTrue(startedActivities().isEmpty());

        // The unlock button leads to the membership screen.
        click(plan.findViewById(R.id.tv_to_lock));
        assertEquals(MemberActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void lineDetailsListTheTurns() {
        seedRoutes(false);
        click(openPlan(true).findViewById(R.id.tv_line_details));
        Activity details = follow();
        // The turns as rendered, road name then distance. Only the middle turn (turn 3) gets the
        // 行驶 prefix; the first (-100) and last (100) keep the bare distance text.
        assertEquals("[京津高速, 120公里, 港城大道, 行驶10公里, 终点, 0米]",
                texts(details.findViewById(R.id.recycler)).toString());
    }

    @Test
    public void virtualDemoDrivesTheChosenRoute() {
        seedRoutes(false);
        // Virtual demo answer with one marker group and showTime 2.
        server.seedJson("{\"routeplan/api/net/route/v2/routeVirtual\":{\"startName\":\"起点\",\"endName\":\"终点\","
                + "\"startCoordinate\":\"116.4,39.9\",\"endCoordinate\":\"117.2,39.1\",\"traces\":\"116.4,39.9;116.8,39.5;117.2,39.1\","
                + "\"markers\":{\"50\":[{\"title\":\"杨村\",\"content\":\"限高\",\"coordinate\":\"116.8,39.5\",\"type\":1}]},\"showTime\":2,\"totalDistance\":\"130\",\"totalDuration\":\"2小时\",\"optimizeRouteCount\":1,\"avoidRestrictCount\":3}}");
        click(openPlan(true).findViewById(R.id.tv_virtual_demo));
        Activity demo = follow();
        assertTrue(demo instanceof VirtualNavigationActivity);
        JsonObject sent = requests("routeplan/api/net/route/v2/routeVirtual").get(0).params;
        assertEquals("r1", sent.get("routeId").getAsString());
        // vehicleId 7 is expected from the car passed in the extras.
        assertEquals("7", sent.get("vehicleId").getAsString());
        assertEquals("130公里", text(demo, R.id.tv_navigation_distance));
        // The message panel starts hidden and must be showing after four seconds of looper time.
        assertFalse(demo.findViewById(R.id.ll_navigation_msg).isShown());
        idleFor(4_000);
        assertTrue(demo.findViewById(R.id.ll_navigation_msg).isShown());
    }

    @Test
    public void navigationStartsOnTheChosenRoute() {
        seedRoutes(false);
        server.seedJson("{\"" + START + "\":{\"travelId\":\"t1\",\"startCoordinate\":\"116.4,39.9\",\"endCoordinate\":\"117.2,39.1\"}}");
        LinePlanActivity plan = openPlan(true);
        click(plan.findViewById(R.id.tv_line_navigation));
        // Navigation first sends the popup request for the chosen route, then the start request.
        assertEquals("r1", requests(NAVI_POPUP).get(0).params.get("routeId").getAsString());
        JsonObject start = requests(START).get(0).params;
        assertEquals("r1", start.get("routeId").getAsString());
        assertEquals("终点", start.get("endName").getAsString());
        // currentCoordinate is the same default location the navigation tests start from, not the
        // seeded route start 116.4,39.9; only the located setup makes it available.
        assertEquals("116.39747,39.908823", start.get("currentCoordinate").getAsString());
        Intent navi = lastStarted();
        assertEquals(NavigationActivity.class.getName(), navi.getComponent().getClassName());
        assertNotNull(navi.getSerializableExtra("model"));
        // On success the screen finishes after starting NavigationActivity.
        assertTrue(plan.isFinishing());
    }

    @Test
    public void failedEnginePlanIsReported() {
        seedRoutes(false);
        // This start answer differs from the working one only in having no endCoordinate; with it
        // the test expects the engine plan to fail, a toast, and a report whose data begins with
        // the failure text.
        server.seedJson("{\"" + START + "\":{\"travelId\":\"t1\",\"startCoordinate\":\"116.4,39.9\"}}");
        LinePlanActivity plan = openPlan(true);
        click(plan.findViewById(R.id.tv_line_navigation));
        assertEquals("算路失败,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("api/hdd/baidu/route/v1/report").get(0).params.get("data").getAsString().startsWith("百度算路失败"));
        assertTrue(startedActivities().isEmpty());
    }

    @Test
    public void withoutAFixNavigationAsksForBetterGps() {
        seedRoutes(false);
        // Without location there is no fix, so the tap ends at a weak-GPS dialog before any
        // navigation popup request.
        click(openPlan(false).findViewById(R.id.tv_line_navigation));
        assertTrue(texts(latestDialog().getWindow().getDecorView()).toString().contains("GPS信号弱"));
        assertTrue(requests(NAVI_POPUP).isEmpty());
    }
}
