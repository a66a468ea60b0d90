/*
 * Starts TravelQueryActivity for recorded trip T1 with a seeded detail answer, taps its commit
 * button and checks the track guide screen that follows. With location and storage granted, the
 * guide asks trackGuide for the track, shows the route figures and map overlays, and its
 * navigation button sends trackNavigation and opens NavigationActivity. Without the grant, the
 * guide finishes at once and never asks.
 */
package com.evlavio.haodaoda.main.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.mapapi.map.MapView;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.navi.NavigationActivity;
import com.evlavio.haodaoda.main.ui.travel.TravelQueryActivity;
import com.evlavio.haodaoda.main.ui.travel.TravelQueryActivityTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

/** Guidance along a recorded track, opened from the trip record. */
public class TrackGuideActivityTest extends AppTest {

    private TravelQueryActivity recordedTrip() {
        login();
        // routeShareId RS1 from this detail must reappear in the later trackNavigation request.
        server.seedJson("{\"routeplan/api/net/route/travelDetailInfo\":{\"travelId\":\"T1\",\"routeShareId\":\"RS1\",\"vehicleTraceRes\":[]}}");
        Intent intent = new Intent(app, TravelQueryActivity.class);
        intent.putExtra("model_id", "T1");
        intent.putExtra("driver_type", 1);
        return launch(TravelQueryActivity.class, intent);
    }

    @Test
    public void trackPreviewThenNavigationAlongIt() {
        // The vehicle list reuses TravelQueryActivityTest.CAR, and vehicleId 7 in the guide answer
        // is the value the navigation request must send.
        server.seedJson("{\"api/hdd/vehicle/v2/user/vehicle\":[" + TravelQueryActivityTest.CAR + "],\"routeplan/api/net/route/v2/trackGuide\":{\"routeId\":\"R5\",\"vehicleId\":\"7\","
                + "\"driveTime\":\"2小时\",\"highwayFee\":\"80\",\"restrictionCount\":1,\"totalDistance\":\"130\",\"trafficLights\":4,"
                + "\"startCoordinate\":\"116.4,39.9\",\"endCoordinate\":\"117.2,39.1\",\"startName\":\"北京\",\"endName\":\"天津\",\"waypointList\":[]},"
                + "\"routeplan/api/net/route/v2/trackNavigation\":{\"travelId\":\"T9\",\"startCoordinate\":\"116.4,39.9\",\"endCoordinate\":\"117.2,39.1\"}}");
        TravelQueryActivity trip = recordedTrip();
        // Granted only after the trip screen is up and before the commit tap, so the guide finds
        // the permissions in place.
        grantLocationAndStorage();
        click(trip.findViewById(R.id.tv_commit));
        Activity guide = follow();

        assertTrue(guide instanceof TrackGuideActivity);
        JsonObject asked = requests("routeplan/api/net/route/v2/trackGuide").get(0).params;
        assertEquals("T1", asked.get("travelId").getAsString());
        assertEquals(1, asked.get("type").getAsInt());
        // The figures are expected with units: 80 as 80元, restrictionCount 1 as 1个, 130 as 130公里
        // and 4 lights as 4个, while 2小时 shows as given.
        assertTrue(texts(guide.getWindow().getDecorView()).containsAll(Arrays.asList("2小时", "80元", "1个", "130公里", "4个")));
        assertFalse(((MapView) guide.findViewById(R.id.mapView)).getMap().getOverlays().isEmpty());

        click(guide.findViewById(R.id.tv_line_navigation));
        JsonObject started = requests("routeplan/api/net/route/v2/trackNavigation").get(0).params;
        // The navigation request combines routeId R5 from the guide answer, routeShareId RS1 from
        // the trip detail and vehicleId 7.
        assertEquals("R5", started.get("routeId").getAsString());
        assertEquals("RS1", started.get("routeShareId").getAsString());
        assertEquals("7", started.get("vehicleId").getAsString());
        Intent navi = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals("T9", ((NaviBean) navi.getSerializableExtra("model")).getTravelId());
    }

    @Test
    public void withoutLocationPermissionThePageClosesAtOnce() {
        TravelQueryActivity trip = recordedTrip();
        click(trip.findViewById(R.id.tv_commit));
        Activity guide = follow();
        // With nothing granted, the guide finishes itself and no trackGuide request is sent.
        assertTrue(guide.isFinishing());
        assertTrue(requests("routeplan/api/net/route/v2/trackGuide").isEmpty());
    }
}
