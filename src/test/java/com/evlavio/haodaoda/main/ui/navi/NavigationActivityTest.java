/*
 * Runs guided navigation end to end. Home's unfinished-trip popup is continued into
 * NavigationActivity, and WebSocketHandlerService is created, bound and started by hand so it
 * talks to the server over a real socket. navigate() seeds the answers Home and navigation need
 * and returns once the socket has sent its first message. push() sends server messages by msgType.
 * until() spins the main looper with short real sleeps, because socket texts arrive on other
 * threads. Checks read the recorded requests, the spoken texts, map overlays, and the latest popup
 * or dialog.
 */
package com.evlavio.haodaoda.main.ui.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Place;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.tts.client.SpeechSynthesizer;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.account.ui.report.AddReportActivity;
import com.evlavio.haodaoda.common.bean.VehicleInfo;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.widget.popup.ForbidPolygonPopup;
import com.evlavio.haodaoda.common.ws.WebSocketHandlerService;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.haodaoda.main.ui.lock.LockActivity;
import com.evlavio.haodaoda.main.view.HomeInfoDialog;
import com.evlavio.haodaoda.main.view.dialog.ParkingDialog;
import com.evlavio.stub.server.StubServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public class NavigationActivityTest extends AppTest {

    /** The unfinished trip that Home offers to continue: start at the default location, about 1.4 km. */
    private static final String TRIP = "{'travelId':'88','vehicleId':'7','startCoordinate':'116.39747,39.908823',"
            + "'endCoordinate':'116.40747,39.918823','voice':'继续导航','totalFee':'12','estimateArriveTimeStr':'10:30'}";

    /**
     * Set in navigate(); it stays null in a test that never reached it, which stopSocket checks.
     */
    private ServiceController<WebSocketHandlerService> socket;

    /** Closes this test's socket, so later tests' pushes reach only their own. */
    @After
    public void stopSocket() {
        if (socket != null) {
            socket.destroy();
        }
    }

    private static String j(String text) {
        // Lets the seeds be written with single quotes; every ' becomes ", so seeded text cannot
        // hold a literal apostrophe.
        return text.replace('\'', '"');
    }

    private void seed(String json) {
        server.seedJson(j(json));
    }

    /** Home's unfinished-trip popup, 继续, on to navigation; its WebSocket service runs as Android would run it. */
    private NavigationActivity navigate() {
        login();
        AppCache.setFirst(app, false);
        // Fine location and storage are granted and GPS is enabled, so the navigation screen can
        // get a position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // locReportFrequency 10000 matches the 10 s the first test idles before expecting a
        // position message; displayType 3 with travelId 88 is the popup Home must show.
        seed("{'api/hdd/account/v1/userData':{'locReportFrequency':10000},'routeplan/api/net/route/popup/home':{'id':'5','displayType':3,'travelId':'88','title':'未完成行程','content':'继续导航?','leftBtnText':'结束','rightBtnText':'继续'},"
                + "'routeplan/api/net/route/v2/continue':" + TRIP + ",'api/hdd/vehicle/v2/user/vehicle/default/get':{'vehicleId':'7',"
                + "'vehicleNo':'津A12345','approveWeight':'20','totalWeight':'30','vehicleHeight':'4','vehicleLength':'12','vehicleWidth':'2.5'}}");
        launch(HomeActivity.class);
        // One second of looper time for Home's launch requests and popup to settle.
        idleFor(1000);
        // The service is created and registered for bindService before the popup is clicked, so
        // the navigation screen's bind gets this instance's binder.
        socket = Robolectric.buildService(WebSocketHandlerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketHandlerService.class), socket.get().onBind(null));
        // Picks the HomeInfoDialog among all shown dialogs; get() fails the test if Home showed
        // none.
        Dialog continueTrip = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HomeInfoDialog).findFirst().get();
        click(continueTrip.findViewById(R.id.btn_right));
        NavigationActivity navi = (NavigationActivity) follow();
        // The service start the navigation screen requested is delivered to the same controller,
        // with start id 1.
        socket.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        // Returns only once the socket has sent something, so later pushes reach a connected
        // service.
        until(() -> server.socketMessages().size() > 0);
        return navi;
    }

    /** Runs the main looper until the condition holds (socket texts arrive on OkHttp's threads). */
    private void until(BooleanSupplier condition) {
        // At most 250 rounds of 20 ms, about five seconds of real time; the final assert fails if
        // the condition still does not hold.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private void push(int msgType, String data) {
        // The push must be accepted; confirmedExitEndsTheTripAndShowsItsSummary instead waits for
        // a push to be refused once the service has stopped.
        assertTrue(server.push(j("{'msgType':" + msgType + ",'data':" + data + "}")));
    }

    private static List<String> spoken() {
        return SpeechSynthesizer.getInstance().getSpokenTexts();
    }

    private static BaiduMap map() {
        return BaiduNaviManagerFactory.getMapManager().getMapView().getMap();
    }

    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    private static LatLng plannedEnd() {
        // Reads the engine's current plan: the last point of the last leg of the first route is
        // the destination each replan is checked against.
        List<ArrayList<ArrayList<LatLng>>> routes = BaiduNaviManagerFactory.getRoutePlanManager().getRoutePlanInfo().getRouteInfoLatLngLists();
        ArrayList<ArrayList<LatLng>> legs = routes.get(0);
        ArrayList<LatLng> last = legs.get(legs.size() - 1);
        return last.get(last.size() - 1);
    }

    private static List<Marker> markers(String extra) {
        List<Marker> found = new ArrayList<>();
        for (Overlay overlay : map().getOverlays()) {
            if (overlay instanceof Marker && overlay.getExtraInfo() != null && overlay.getExtraInfo().containsKey(extra)) {
                found.add((Marker) overlay);
            }
        }
        return found;
    }

    private static String param(String path, String name) {
        List<StubServer.Received> received = requests(path);
        // The last recorded request for the path, with the field rendered as JSON and its quotes
        // stripped, so strings, numbers and booleans all compare as plain text such as 88, 2 or
        // true.
        return received.get(received.size() - 1).params.get(name).toString().replace("\"", "");
    }

    @Test
    public void continuedTripIsGuidedWithLiveServerSocket() {
        NavigationActivity navi = navigate();
        // The continue answer's arrival time shows as 10:30到达.
        assertTrue(texts(navi.getWindow().getDecorView()).contains("10:30到达"));
        StubServer.Received ws = requests("api/hdd/ws").get(0);
        assertEquals("88", ws.params.get("travelId").getAsString());
        assertEquals("7", ws.params.get("vehicleId").getAsString());
        // Navigation settings are fetched exactly once on start.
        assertEquals(1, requests("api/hdd/routeNet/v1/navi/setting/get").size());
        assertTrue(spoken().contains("继续导航"));
        // Among the started services there must be a nested class named GrayInnerService.
        assertTrue(shadowOf(app).getAllStartedServices().stream().anyMatch(i -> i.getComponent().getClassName().endsWith("$GrayInnerService")));

        // After 10 s of looper time, a msgType 1 message with latitude 39.9 must reach the server.
        idleFor(10000);
        until(() -> server.socketMessages().stream().anyMatch(m -> m.contains("\"msgType\":1") && m.contains("\"latitude\":39.9")));

        // A msgType 4 voice is spoken; a msgType 3 tip then shows in a popup.
        push(4, "{'voice':'前方施工请减速'}");
        until(() -> spoken().contains("前方施工请减速"));
        push(3, "{'tip':'前方限高3米'}");
        until(() -> popup() != null && popup().isShowing() && texts(popup().getContentView()).contains("前方限高3米"));
    }

    @Test
    public void refreshAndGoingOffRouteReplanFromThePosition() {
        NavigationActivity navi = navigate();
        idleFor(3000);
        // The refresh and yaw answers are queued together after 3 s of driving.
        seed("{'routeplan/api/net/route/v2/refresh':{'travelId':'88','startCoordinate':'116.4,39.91','endCoordinate':'116.42,39.93','estimateArriveTimeStr':'11:00'},"
                + "'routeplan/api/net/route/v2/yaw':{'travelId':'88','voice':'已为您重新规划路线','estimateArriveTimeStr':'11:20'}}");
        click(navi.findViewById(R.id.view_refresh));
        assertEquals("88", param("routeplan/api/net/route/v2/refresh", "travelId"));
        // currentCoordinate comes from the position near the trip start, 116.39747.
        assertTrue(param("routeplan/api/net/route/v2/refresh", "currentCoordinate").startsWith("116.39"));
        // The refresh answer's end, 39.93, replaces the planned destination.
        assertEquals(39.93, plannedEnd().latitude, 1e-6);
        assertTrue(texts(navi.getWindow().getDecorView()).contains("11:00到达"));

        // The engine's off-route hook is called directly; it must send a yaw request with flag 1
        // and points starting near 39.9, then speak and show the answer.
        navi.onStartYawing("1");
        idle();
        assertEquals("1", param("routeplan/api/net/route/v2/yaw", "flag"));
        assertTrue(param("routeplan/api/net/route/v2/yaw", "yawPoints").startsWith("39.9"));
        assertTrue(spoken().contains("已为您重新规划路线"));
        assertTrue(texts(navi.getWindow().getDecorView()).contains("11:20到达"));
    }

    @Test
    public void strategyChoiceIsSentAndARefusalKeepsTheRoute() {
        NavigationActivity navi = navigate();
        seed("{'api/hdd/routeNet/v1/adjustment':{'routePreferType':0},"
                + "'routeplan/api/net/route/v2/adjustRoute':{'operExceptionMsg':'当前已是最优路线'}}");
        click(navi.findViewById(R.id.view_change));
        assertEquals("88", param("api/hdd/routeNet/v1/adjustment", "travelId"));
        // Picking rb_gaosu makes the request carry routePreferType 2.
        click(popup().getContentView().findViewById(R.id.rb_gaosu));
        click(withText(popup().getContentView(), "确定"));
        assertEquals("2", param("routeplan/api/net/route/v2/adjustRoute", "routePreferType"));
        assertTrue(texts(popup().getContentView()).contains("当前已是最优路线"));
        assertEquals(39.918823, plannedEnd().latitude, 1e-6);

        // A second answer with coordinates replans; with no button picked this time,
        // routePreferType 0 is sent.
        seed("{'routeplan/api/net/route/v2/adjustRoute':{'startCoordinate':'116.4,39.91','endCoordinate':'116.42,39.93'}}");
        click(navi.findViewById(R.id.view_change));
        click(withText(popup().getContentView(), "确定"));
        assertEquals("0", param("routeplan/api/net/route/v2/adjustRoute", "routePreferType"));
        assertEquals(39.93, plannedEnd().latitude, 1e-6);
    }

    @Test
    public void proposedRouteIsDrawnAndCanBeDeclinedOrTakenWhenTimeRunsOut() {
        // Dynamic routes and auto switch are seeded before navigate(), because the settings are
        // fetched as navigation starts.
        seed("{'api/hdd/routeNet/v1/navi/setting/get':{'dynamicEnabled':true,'autoSwitchEnabled':true},"
                + "'routeplan/api/net/route/v2/dynamicDetail':{'track':'116.40,39.91;116.41,39.92'},"
                + "'routeplan/api/net/route/v2/dynamicFeedback':{'startCoordinate':'116.4,39.91','endCoordinate':'116.42,39.93'}}");
        NavigationActivity navi = navigate();
        // changeRouteTime 15: the second offer is left unanswered, and after 16 s of looper time
        // the switch is sent as accepted.
        String better = "{'travelId':'88','changeRoute':true,'changeRouteTime':15,'manualSwitchVoice':'发现更优路线','supplementVoice':'已为您保持原路线'}";
        push(5, better);
        until(() -> requests("routeplan/api/net/route/v2/dynamicDetail").size() == 1);
        assertTrue(spoken().contains("发现更优路线"));
        assertTrue(texts(popup().getContentView()).contains("系统发现更优路线，是否切换？"));
        // The proposed track's two points are the last overlay on the map.
        assertEquals(2, ((Polyline) map().getOverlays().get(map().getOverlays().size() - 1)).getPoints().size());
        // Declining sends changeRoute false and speaks supplementVoice.
        click(popup().getContentView().findViewById(R.id.tv_no));
        assertEquals("false", param("routeplan/api/net/route/v2/dynamicFeedback", "changeRoute"));
        assertTrue(spoken().contains("已为您保持原路线"));

        push(5, better);
        until(() -> requests("routeplan/api/net/route/v2/dynamicDetail").size() == 2);
        idleFor(16000);
        assertEquals("true", param("routeplan/api/net/route/v2/dynamicFeedback", "changeRoute"));
        assertEquals(39.93, plannedEnd().latitude, 1e-6);
    }

    @Test
    public void gasAndMoreCategoriesSearchAlongTheRoute() {
        NavigationActivity navi = navigate();
        seed("{'api/hdd/map/v2/alongway/search':[{'name':'中石化','location':'116.401,39.912','distanceFormat':'1.2公里'}],"
                + "'api/hdd/map/v2/alongway/search/item':[{'name':'服务区','searchType':3}]}");
        click(navi.findViewById(R.id.view_add_oil));
        // The gas search uses searchType 9; the more-menu item seeded with searchType 3 sends 3.
        assertEquals("9", param("api/hdd/map/v2/alongway/search", "searchType"));
        assertEquals("7", param("api/hdd/map/v2/alongway/search", "vehicleId"));
        // One result gives one marker with the model key.
        assertEquals(1, markers("model").size());

        click(navi.findViewById(R.id.ll_right));
        GridView grid = popup().getContentView().findViewById(R.id.gridView);
        // The grid tap uses a fresh view for position 0, the one seeded item.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        idle();
        assertEquals("3", param("api/hdd/map/v2/alongway/search", "searchType"));
    }

    @Test
    public void stationFoundAlongTheRouteBecomesAWaypointWithItsStay() {
        NavigationActivity navi = navigate();
        seed("{'api/hdd/map/v2/alongway/search':[{'name':'中石化','location':'116.401,39.912','distanceFormat':'1.2公里'}],"
                + "'api/hdd/routeNet/v1/waypointSet':{'startCoordinate':'116.4,39.91','endCoordinate':'116.40747,39.918823',"
                + "'userWaypointList':[{'name':'中石化','latitude':39.912,'longitude':116.401,'stayMinute':10}]}}");
        click(navi.findViewById(R.id.view_add_oil));
        map().performMarkerClick(markers("model").get(0));
        // withText finds the station name in the marker's info view; its root holds the add button
        // that opens the stay picker.
        click(withText(navi, "中石化").getRootView().findViewById(R.id.tv_marker_numb));
        click(popup().getContentView().findViewById(R.id.tv_select_commit));
        // The waypointSet request must carry the station with a stay of 10 minutes, and the
        // answer's waypoint is drawn with the address_model key.
        JsonObject stop = requests("api/hdd/routeNet/v1/waypointSet").get(0).params.getAsJsonArray("waypointList").get(0).getAsJsonObject();
        assertEquals("中石化", stop.get("name").getAsString());
        assertEquals(10, stop.get("stayMinute").getAsInt());
        assertEquals(1, markers("address_model").size());
    }

    @Test
    public void serverSetWaypointsAreCappedAtFiveAndDeletedFromTheMap() {
        NavigationActivity navi = navigate();
        StringBuilder stops = new StringBuilder();
        // Five waypoints 站1 to 站5: i is appended after 39.91, so the latitudes run 39.911 to
        // 39.915.
        for (int i = 1; i <= 5; i++) {
            stops.append(i > 1 ? "," : "").append("{'name':'站").append(i).append("','latitude':39.91").append(i).append(",'longitude':116.40}");
        }
        // msgType 7 sets the waypoints from the server and speaks its voice.
        push(7, "{'travelId':'88','vehicleId':'7','voice':'途经点已更新','userWaypointList':[" + stops + "]}");
        until(() -> markers("address_model").size() == 5);
        assertTrue(spoken().contains("途经点已更新"));
        seed("{'api/hdd/map/v2/alongway/search':[{'name':'中石化','location':'116.401,39.912','distanceFormat':'1.2公里'}]}");
        click(navi.findViewById(R.id.view_add_oil));
        map().performMarkerClick(markers("model").get(0));
        click(withText(navi, "中石化").getRootView().findViewById(R.id.tv_marker_numb));
        // With five already set, adding the station is refused with a toast.
        assertEquals("最多添加5个途经点", ShadowToast.getTextOfLatestToast());

        // Marker 1 is 站2; deleting it sends the other four, so entry 1 of the sent list is 站3.
        map().performMarkerClick(markers("address_model").get(1));
        click(navi.findViewById(R.id.im_waypoint_delete));
        JsonArray left = requests("api/hdd/routeNet/v1/waypointSet").get(0).params.getAsJsonArray("waypointList");
        assertEquals(4, left.size());
        assertEquals("站3", left.get(1).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void reportTypePickedOpensTheReportFormAndIsKeptAsPending() {
        NavigationActivity navi = navigate();
        seed("{'api/hdd/collection/v1/feedback/type/listV2':{'locationTypes':[{'type':'2','name':'限高'}],'roadTypes':[{'type':'5','name':'事故'}]}}");
        click(navi.findViewById(R.id.view_report));
        GridView grid = latestDialog().findViewById(R.id.gridView);
        // Position 1 is 事故, the road type listed after the one location type.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        idle();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(AddReportActivity.class.getName(), form.getComponent().getClassName());
        ReportTypeBean report = (ReportTypeBean) form.getSerializableExtra("model");
        assertEquals("事故", report.getName());
        assertTrue(report.isNav());
        // The report carries the current position within 0.05 of 39.9 and a non-empty image file.
        // The intent carries the trip id and index 0, and the report is also stored by AppCache.
        assertEquals(39.9, report.getLat(), 0.05);
        assertTrue(new File(report.getImagePath()).length() > 0);
        assertEquals("88", form.getStringExtra("model_id"));
        assertEquals(0, form.getIntExtra("index", -1));
        assertEquals("事故", AppCache.getReportDsc(app).get(0).getName());
    }

    @Test
    public void positionIsSharedWithChosenFleetMates() {
        NavigationActivity navi = navigate();
        // An empty fleet list only shows a toast.
        seed("{'api/hdd/account/v1/getFleetVehicles':[]}");
        click(navi.findViewById(R.id.view_location_share));
        assertEquals("暂无队友数据", ShadowToast.getTextOfLatestToast());

        seed("{'api/hdd/account/v1/getFleetVehicles':[{'vehicleId':'8','vehicleNo':'京B12345'},{'vehicleId':'9','vehicleNo':'京C12345'}],"
                + "'api/hdd/account/v1/addConcernVehicles':[{'vehicleId':'9','vehicleNo':'京C12345','currentLocation':'116.41,39.92'}]}");
        click(navi.findViewById(R.id.view_location_share));
        View list = popup().getContentView();
        // Committing with no vehicle chosen is refused by toast.
        click(list.findViewById(R.id.tv_select_commit));
        assertEquals("您还未选择车辆", ShadowToast.getTextOfLatestToast());
        ListView cars = list.findViewById(R.id.lv_car_list);
        // Row 1 is vehicle 9; only its id is sent, and the answer's vehicle is marked with the
        // vehicle_model key.
        click(cars.getAdapter().getView(1, null, cars));
        click(list.findViewById(R.id.tv_select_commit));
        assertEquals("[\"9\"]", requests("api/hdd/account/v1/addConcernVehicles").get(0).params.get("concernVehicleIds").toString());
        assertEquals("京C12345", ((VehicleInfo) markers("vehicle_model").get(0).getExtraInfo().getSerializable("vehicle_model")).getVehicleNo());
    }

    @Test
    public void runningTripIsOfferedForSharing() {
        NavigationActivity navi = navigate();
        seed("{'api/hdd/account/v1/sharing':{'title':'我的行程','url':'https://share.example/t/88'}}");
        click(navi.findViewById(R.id.view_travel_share));
        // Sharing a running trip uses type 3 with the trip's travelId and opens the share popup
        // with its targets.
        assertEquals("3", param("api/hdd/account/v1/sharing", "type"));
        assertEquals("88", param("api/hdd/account/v1/sharing", "travelId"));
        assertTrue(popup().isShowing());
        assertTrue(texts(popup().getContentView()).containsAll(Arrays.asList("微信好友", "朋友圈")));
    }

    @Test
    public void settingsAreSavedAndTheLockViewFollowsTheGuide() {
        NavigationActivity navi = navigate();
        // An empty item list for the more menu that ll_right opens.
        seed("{'api/hdd/map/v2/alongway/search/item':[]}");
        click(navi.findViewById(R.id.ll_right));
        View more = popup().getContentView();
        click(more.findViewById(R.id.rb_line_auto));
        // Each setting takes effect at once: auto switch is sent to setting/set, and night mode is
        // stored as 3.
        assertEquals("true", param("api/hdd/routeNet/v1/navi/setting/set", "autoSwitchEnabled"));
        click(more.findViewById(R.id.rb_dayMode_night));
        assertEquals(3, AppCache.getDayNightMode(app));

        // Screen off plus onStop must start LockActivity while the lock option is on.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(navi);
        LockActivity lock = (LockActivity) follow();
        idleFor(2000);
        // After 2 s the lock view shows speed 60 with the unit 公里.
        assertEquals("60", ((TextView) lock.findViewById(R.id.tv_navi_speed)).getText().toString());
        assertEquals("公里", ((TextView) lock.findViewById(R.id.tv_navi_unit)).getText().toString());
        View root = lock.findViewById(R.id.lock_root);
        long t = SystemClock.uptimeMillis();
        // A horizontal drag at y 300 from x 10 to 600, all events with one timestamp.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], step[1], 300, 0));
        }
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty rounds of 50 ms of looper time, each drawing the screen into a bitmap; afterwards
        // the lock screen must have restarted navigation and be finishing.
        for (int i = 0; i < 20; i++) {
            idleFor(50);
            root.getRootView().draw(frame); // the frames a screen would draw run the slide out
        }
        assertEquals(NavigationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());

        // With the lock option off, stopping again starts nothing.
        click(more.findViewById(R.id.rb_lock_off));
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(navi);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void parkingPromptSendsTheReasonOrTheFee() {
        NavigationActivity navi = navigate();
        // msgType 2 opens the parking dialog; type 3 asks for a reason and type 1 for a fee.
        push(2, "{'id':'31','type':3,'vehicleId':'7','travelId':'88','voice':'检测到您停车了'}");
        until(() -> latestDialog() instanceof ParkingDialog && latestDialog().isShowing());
        assertTrue(spoken().contains("检测到您停车了"));
        click(latestDialog().findViewById(R.id.tv_yes));
        // Confirming with no reason chosen is refused by toast.
        assertEquals("请选择停车原因", ShadowToast.getTextOfLatestToast());
        click(latestDialog().findViewById(R.id.rb_parking_eat));
        click(latestDialog().findViewById(R.id.tv_yes));
        // The eat reason is sent as item 3 together with the push's id 31.
        assertEquals("3", param("api/hdd/map/v2/parkCharging/add", "item"));
        assertEquals("31", param("api/hdd/map/v2/parkCharging/add", "id"));

        push(2, "{'id':'32','type':1,'vehicleId':'7','travelId':'88'}");
        until(() -> latestDialog().isShowing());
        click(latestDialog().findViewById(R.id.tv_yes));
        // Confirming a fee prompt with no amount is refused; once 35 is typed it is sent as item
        // 5.
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        ((EditText) latestDialog().findViewById(R.id.ed_parking_fee)).setText("35");
        click(latestDialog().findViewById(R.id.tv_yes));
        assertEquals("5", param("api/hdd/map/v2/parkCharging/add", "item"));
        assertEquals("35", param("api/hdd/map/v2/parkCharging/add", "value"));

        push(2, "{'id':'33','type':3,'vehicleId':'7','travelId':'88'}");
        until(() -> latestDialog().isShowing());
        // The oil reason reveals the amount field and sends item 1 with its value.
        click(latestDialog().findViewById(R.id.rb_parking_oil));
        assertEquals(View.VISIBLE, latestDialog().findViewById(R.id.ll_input).getVisibility());
        ((EditText) latestDialog().findViewById(R.id.ed_parking_fee)).setText("200");
        click(latestDialog().findViewById(R.id.tv_yes));
        assertEquals("1", param("api/hdd/map/v2/parkCharging/add", "item"));
        assertEquals("200", param("api/hdd/map/v2/parkCharging/add", "value"));
    }

    @Test
    public void tappingTheMapShowsRestrictionsAroundIt() throws IOException {
        navigate();
        // The place list the popup later shows is written to a temp file, and its path is set
        // under Place.PROPERTY until after the second tap.
        File places = File.createTempFile("places", ".json");
        Files.write(places.toPath(), j("[{'name':'天安门','address':'北京市东城区东长安街','city':'北京市','lat':39.9087,'lng':116.3975}]").getBytes(StandardCharsets.UTF_8));
        System.setProperty(Place.PROPERTY, places.getPath());
        String restrict = "api/hdd/route/v1/restrictArea/location/vehicle/v2";
        seed("{'" + restrict + "':[{'originalLocation':'116.40,39.91','restrictAreaInfoReV2List':"
                + "[{'quyu':'116.39,39.90;116.41,39.90;116.41,39.92;116.39,39.92','location':'116.40,39.91','type':2}]}]}");
        // The first tap asks the server for restrictions around the point and draws one
        // forbid_model marker.
        map().performMapClick(new LatLng(39.91, 116.40));
        idle();
        int asked = requests(restrict).size();
        // The location is sent as a JSON array of longitude and latitude.
        assertEquals("[116.4,39.91]", param(restrict, "location"));
        assertEquals("7", param(restrict, "vehicleId"));
        assertEquals(1, markers("forbid_model").size());
        // A second tap inside the returned polygon opens ForbidPolygonPopup with the place name
        // and sends no new request.
        map().performMapClick(new LatLng(39.905, 116.395));
        idle();
        System.clearProperty(Place.PROPERTY);
        assertTrue(popup() instanceof ForbidPolygonPopup && popup().isShowing());
        assertTrue(texts(popup().getContentView()).contains("天安门"));
        assertEquals(asked, requests(restrict).size());
    }

    @Test
    public void confirmedExitEndsTheTripAndShowsItsSummary() {
        NavigationActivity navi = navigate();
        seed("{'routeplan/api/net/route/v2/over':{'travelId':'88','voice':'本次导航结束'}}");
        // Back first asks for confirmation.
        navi.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("确定退出导航？"));
        click(withText(latestDialog().getWindow().getDecorView(), "确定"));
        // A confirmed exit sends overType 1; arriving near the end sends 2.
        assertEquals("1", param("routeplan/api/net/route/v2/over", "overType"));
        Intent summary = shadowOf(app).getNextStartedActivity();
        assertEquals(NaviOverActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("88", ((NaviBean) summary.getSerializableExtra("model")).getTravelId());
        assertTrue(navi.isFinishing());
        // The cached travel id is emptied and the socket service stopped; until() then waits for
        // the server to refuse a push.
        assertEquals("", AppCache.getTravelId());
        assertEquals(WebSocketHandlerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        until(() -> !server.push("{}"));
    }

    @Test
    public void arrivingNearTheDestinationEndsTheTrip() {
        NavigationActivity navi = navigate();
        seed("{'routeplan/api/net/route/v2/over':{'travelId':'88'}}");
        // After 80 s of looper time no over request has been sent yet; by 90 s the trip has ended
        // with overType 2.
        idleFor(80000);
        assertTrue(requests("routeplan/api/net/route/v2/over").isEmpty());
        idleFor(10000);
        assertEquals("2", param("routeplan/api/net/route/v2/over", "overType"));
        assertTrue(navi.isFinishing());
    }

    @Test
    public void serverNoticesReplanAfterAnOutageAndDrawRestrictionsAhead() {
        NavigationActivity navi = navigate();
        seed("{'routeplan/api/net/route/v2/refresh':{'startCoordinate':'116.4,39.91','endCoordinate':'116.42,39.93'}}");
        // msgType 8 speaks its voice, shows the background permission dialog and refreshes the
        // route to the new end, 39.93.
        push(8, "{'travelId':'88','voice':'网络已恢复'}");
        until(() -> spoken().contains("网络已恢复"));
        idleFor(1000);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && texts(d.getWindow().getDecorView()).contains("为防止后台运行时导航失败，建议您按照提示开启相应的权限")));
        assertEquals("88", param("routeplan/api/net/route/v2/refresh", "travelId"));
        assertEquals(39.93, plannedEnd().latitude, 1e-6);

        // msgType 9 speaks and draws each restriction with the forbid_model key.
        push(9, "{'voice':'前方路口限行已为您避开','restricts':[{'quyu':'116.40,39.91;116.41,39.91;116.41,39.92','location':'116.405,39.915','type':4}]}");
        until(() -> markers("forbid_model").size() == 1);
        assertTrue(spoken().contains("前方路口限行已为您避开"));
    }

    @Test
    public void serverEndingTheTripShowsTheSummary() {
        NavigationActivity navi = navigate();
        // msgType 6 ends the trip from the server: the summary opens, the travel id is emptied,
        // and no over request is sent.
        push(6, "{'travelId':'88','voice':'您已到达目的地'}");
        until(navi::isFinishing);
        assertTrue(spoken().contains("您已到达目的地"));
        assertEquals(NaviOverActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppCache.getTravelId());
        assertTrue(requests("routeplan/api/net/route/v2/over").isEmpty());
    }
}
