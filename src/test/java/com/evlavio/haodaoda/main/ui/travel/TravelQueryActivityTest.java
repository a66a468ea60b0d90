/*
 * Drives TravelQueryActivity under Robolectric in two modes. Opened by a trip id with driver_type
 * 1, it loads that trip from the stub server and offers collect, share and track guidance. Opened
 * with a TripBean under "model", it shows a shared track and starts guidance along it. Each test
 * seeds the server's JSON replies before launching, then checks the shown texts and the params of
 * the requests sent. Guidance needs the user's default car: when the default-car reply holds one,
 * its id goes into the trackGuideNav request and on to NavigationActivity; when the reply is null
 * a dialog asks for a car and no guidance request is sent.
 */
package com.evlavio.haodaoda.main.ui.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.TravelBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.widget.popup.SharePopup;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.navi.NavigationActivity;
import com.evlavio.haodaoda.main.ui.guide.TrackGuideActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** A recorded trip (stats, speed chart, share, collect) and a shared track to be guided along. */
public class TravelQueryActivityTest extends AppTest {

    /**
     * Reply for the default-car endpoint; its id "7" is what the guidance request and the
     * car_model extra are checked against.
     */
    public static final String CAR = "{\"id\":\"7\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\",\"axes\":\"六轴及以上\",\"approveWeight\":\"30\","
            + "\"totalWeight\":\"49\",\"vehicleHeight\":\"4\",\"vehicleLength\":\"17.5\",\"vehicleWidth\":\"2.5\"}";

    @Test
    public void recordedTripShowsStatsChartAndCanBeSharedAndCollected() {
        login();
        // Three trace points are seeded, so the speed chart must hold three entries.
        // actualDuration arrives as the number 2.5 and must show as "2.5小时", while distance and
        // planDuration arrive as display text and show unchanged.
        server.seedJson("{\"routeplan/api/net/route/travelDetailInfo\":{\"travelId\":\"T1\",\"distance\":\"130公里\",\"planDuration\":\"2小时\","
                + "\"actualDuration\":2.5,\"optimizeRouteCount\":3,\"economizeTolls\":45,\"actualStartTime\":1700000000000,\"vehicleTraceRes\":["
                + "{\"lat\":39.9,\"lng\":116.4,\"speed\":40,\"locTime\":1700000000000},{\"lat\":39.5,\"lng\":116.8,\"speed\":70,\"locTime\":1700000600000},"
                + "{\"lat\":39.1,\"lng\":117.2,\"speed\":60,\"locTime\":1700001200000}]},"
                + "\"api/hdd/account/v1/sharing\":{\"title\":\"我的行程\",\"url\":\"http://127.0.0.1/s\"}}");
        // as the trip list (TripActivity) opens a finished trip
        Intent intent = new Intent(app, TravelQueryActivity.class);
        intent.putExtra("model_id", "T1");
        intent.putExtra("driver_type", 1);
        TravelQueryActivity trip = launch(TravelQueryActivity.class, intent);

        assertTrue(texts(trip.getWindow().getDecorView()).containsAll(Arrays.asList("130公里", "2小时", "2.5小时", "3", "45", "轨迹引路")));
        // The trace must be drawn as at least one overlay on the map.
        assertFalse(((MapView) trip.findViewById(R.id.mapView)).getMap().getOverlays().isEmpty());
        LineChart chart = trip.findViewById(R.id.lineChart);
        assertEquals(3, chart.getData().getEntryCount());

        // Collecting posts the trip id to the collection endpoint and confirms with a toast.
        // Sharing first fetches the share data for the same id and then opens a SharePopup.
        click(trip.findViewById(R.id.tv_trip_collection));
        assertEquals("T1", requests("api/hdd/trackCollection/v1/add").get(0).params.get("travelId").getAsString());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        click(trip.findViewById(R.id.tv_trip_share));
        assertEquals("T1", requests("api/hdd/account/v1/sharing").get(0).params.get("travelId").getAsString());
        assertTrue(shadowOf(app).getLatestPopupWindow() instanceof SharePopup);
    }

    @Test
    public void guideOfATripNotLoadedOpensWithoutItsRoute() {
        login();
        Intent intent = new Intent(app, TravelQueryActivity.class).putExtra("model_id", "T2").putExtra("driver_type", 1);
        TravelQueryActivity trip = launch(TravelQueryActivity.class, intent);
        click(trip.findViewById(R.id.tv_commit));
        Intent guide = startedActivities().get(0);
        assertEquals(TrackGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("T2", guide.getStringExtra("model_id"));
    }

    /**
     * Builds the shared-track screen from a TripBean with a share id and two trace points passed
     * under "model". Location and storage are granted before launch, because guidance later hands
     * a location to NavigationActivity.
     */
    private TravelQueryActivity sharedTrack() {
        login();
        grantLocationAndStorage();
        TripBean shared = new TripBean();
        shared.setRouteShareId("RS1");
        TravelBean start = new TravelBean();
        start.setLat(39.9);
        start.setLng(116.4);
        TravelBean end = new TravelBean();
        end.setLat(39.1);
        end.setLng(117.2);
        shared.setVehicleTraceRes(Arrays.asList(start, end));
        shared.setDistance("120公里");
        shared.setPlanDuration("3小时");
        shared.setFinishDesc("准时到达");
        // as LineSearchActivity hands on the track found by its code
        Intent intent = new Intent(app, TravelQueryActivity.class);
        intent.putExtra("model", shared);
        return launch(TravelQueryActivity.class, intent);
    }

    @Test
    public void sharedTrackStartsGuidanceWithTheDefaultCar() {
        // The guidance reply names travel id T9, and NavigationActivity must receive that id
        // rather than the share id RS1.
        server.seedJson("{\"api/hdd/vehicle/v2/user/vehicle/default/get\":" + CAR + ",\"routeplan/api/net/route/v2/trackGuideNav\":"
                + "{\"travelId\":\"T9\",\"startCoordinate\":\"116.39747,39.908823\",\"endCoordinate\":\"117.2,39.1\"}}");
        TravelQueryActivity track = sharedTrack();
        // the summary shows without the navigation statistics
        List<String> shown = texts(track.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("120公里", "3小时", "准时到达", "开始引路")));
        assertFalse(shown.contains("实际用时"));
        click(track.findViewById(R.id.tv_commit));
        // Runs the queued callbacks of the chained default-car and guidance calls, so the request
        // and the navigation start have happened before they are checked.
        idle();

        JsonObject sent = requests("routeplan/api/net/route/v2/trackGuideNav").get(0).params;
        assertEquals("RS1", sent.get("routeShareId").getAsString());
        // The request sends type 3 with the share id and the default car's id. The current
        // coordinate it sends differs from the track's first point, so it is not taken from the
        // track.
        assertEquals(3, sent.get("type").getAsInt());
        assertEquals("7", sent.get("vehicleId").getAsString());
        assertEquals("116.39747,39.908823", sent.get("currentCoordinate").getAsString());
        Intent navi = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals("T9", ((NaviBean) navi.getSerializableExtra("model")).getTravelId());
        assertEquals("7", ((CarInfo) navi.getSerializableExtra("car_model")).getVehicleId());
        // NavigationActivity gets three extras: the route under "model", the car under "car_model"
        // and a location under "location_model".
        assertNotNull((BDLocation) navi.getParcelableExtra("location_model"));
    }

    @Test
    public void withoutDefaultCarGuidanceAsksToAddOne() {
        // A null default car stops guidance before any request to trackGuideNav is made.
        server.seedJson("{\"api/hdd/vehicle/v2/user/vehicle/default/get\":null}");
        TravelQueryActivity track = sharedTrack();
        click(track.findViewById(R.id.tv_commit));
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "未获取到车辆数据，请先去添加车辆"));
        assertTrue(requests("routeplan/api/net/route/v2/trackGuideNav").isEmpty());
    }
}
