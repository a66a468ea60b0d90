/*
 * Checks the home map: locate-me centring, the traffic toggle, the location-permission and GPS
 * prompts, and the restricted-area overlays that are queried by map centre and vehicle type.
 * openHome keeps the BaiduMap handle the tests drive, and pan moves the map and idles so its
 * listeners run. usePlaces writes a one-place JSON file and names it in the hdd.places system
 * property. HomeFragmentTest also calls usePlaces, and both classes clear the property after each
 * test.
 */
package com.evlavio.haodaoda.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.stub.server.StubServer;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class HomeMapTest extends AppTest {

    /**
     * Path of the restricted-area query, whose requests are counted to see when the map asks
     * again.
     */
    private static final String RESTRICT = "api/hdd/route/v1/restrictArea/location/vehicle/v2";

    private Activity home;
    private BaiduMap map;

    private void openHome() {
        AppCache.setFirst(app, false);
        home = launch(HomeActivity.class);
        map = ((MapView) home.findViewById(R.id.mapView)).getMap();
        idleFor(1000); // the map's opening move
    }

    private void pan(double lat, double lng) {
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat, lng)));
        idle();
    }

    /** The map search stand-in's one place: 天安门, next to the default position. */
    static void usePlaces() throws Exception {
        // The temp file is removed only when the JVM exits; between tests, only the property is
        // cleared.
        File places = File.createTempFile("places", ".json");
        places.deleteOnExit();
        Files.write(places.toPath(), ("[{\"name\":\"天安门\",\"address\":\"北京市东城区东长安街\",\"city\":\"北京市\","
                + "\"lat\":39.9087,\"lng\":116.3975}]").getBytes(StandardCharsets.UTF_8));
        System.setProperty("hdd.places", places.getPath());
    }

    @After
    public void noPlaces() {
        System.clearProperty("hdd.places");
    }

    @Test
    public void locateMeCentresTheMapAndTrafficToggles() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openHome();
        View locate = home.findViewById(R.id.im_location);
        click(locate); // starts the location; the first fix centres the map
        pan(30.0, 110.0);
        // Waits past the 1 s repeat guard so the second locate tap counts. That tap must bring the
        // map back from 30,110 to the fix at 39.908823,116.397470.
        idleFor(1100);
        click(locate);
        idle();
        assertEquals(39.908823, map.getMapStatus().target.latitude, 1e-6);
        assertEquals(116.397470, map.getMapStatus().target.longitude, 1e-6);
        assertEquals(39.908823, map.getLocationData().latitude, 1e-6);

        idleFor(1100);
        // The traffic toggle must switch both the map layer and the cached setting.
        click(home.findViewById(R.id.ll_traffic));
        assertTrue(map.isTrafficEnabled());
        assertTrue(AppCache.getTrafficEnabled(app));
    }

    @Test
    public void locateMeAsksForLocationThenForGps() {
        openHome();
        // No permission is granted yet, so this tap must request ACCESS_FINE_LOCATION.
        click(home.findViewById(R.id.im_location));
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the next locate tap shows the GPS dialog, and 去开启 starts the
        // location settings screen for a result.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        idleFor(1100);
        click(home.findViewById(R.id.im_location));
        View dialog = latestDialog().getWindow().getDecorView();
        assertNotNull(withText(dialog, "检测到您当前手机GPS定位功能暂未开启"));
        click(withText(dialog, "去开启"));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void restrictedAreasFollowTheMapCentreAndType() throws Exception {
        usePlaces();
        server.seedJson("{\"" + RESTRICT + "\":[{\"originalLocation\":\"116.3975,39.9087\",\"restrictAreaInfoReV2List\":["
                + "{\"type\":4,\"imageType\":1,\"typeName\":\"禁行\",\"showName\":\"五环内禁行\",\"location\":\"116.40,39.91\","
                + "\"quyu\":\"116.39,39.90;116.41,39.90;116.41,39.92;116.39,39.92\",\"limitTime\":\"7:00-22:00\","
                + "\"limit\":true,\"dangerDesc\":\"电子眼抓拍\"}]}]}");
        openHome();
        // the map opens at the last saved position, which is asked about first
        List<StubServer.Received> asked = requests(RESTRICT);
        assertEquals(1, asked.size());
        // The first query sends a 5000 m distance and the saved position 117.200759,39.089767 as
        // longitude,latitude.
        assertEquals(5000, asked.get(0).params.get("distance").getAsInt());
        assertEquals("117.200759,39.089767", asked.get(0).params.getAsJsonArray("location").get(0).getAsString());
        // The area's quyu ring is drawn as the first overlay, a Polygon, and its marker is the
        // second.
        assertTrue(map.getOverlays().get(0) instanceof Polygon);
        Marker marker = (Marker) map.getOverlays().get(1);

        pan(39.9100, 116.3980); // within 5 km of the answered centre: no new query
        assertEquals(1, requests(RESTRICT).size());
        // 39.0,117.5 lies more than 100 km from the answered centre, so a second query follows.
        pan(39.0, 117.5);
        assertEquals(2, requests(RESTRICT).size());

        GridView types = home.findViewById(R.id.gridView);
        // Picking the grid item at position 2 sends a third query with clientType 2, which is
        // requests index 2.
        types.performItemClick(types.getChildAt(2), 2, 2);
        idle();
        assertEquals(2, requests(RESTRICT).get(2).params.get("clientType").getAsInt());

        // The marker popup shows the type name 禁行 and 天安门, the one place that usePlaces supplies.
        map.performMarkerClick(marker);
        idle();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertNotNull(withText(popup, "禁行"));
        assertNotNull(withText(popup, "天安门"));

        // 39.905,116.40 lies inside the quyu ring (latitude 39.90 to 39.92, longitude 116.39 to
        // 116.41), so the click opens the area's popup with showName, enforcement text and 限行时间中.
        map.performMapClick(new LatLng(39.905, 116.40));
        idle();
        PopupWindow second = shadowOf(app).getLatestPopupWindow();
        assertNotNull(withText(second.getContentView(), "五环内禁行"));
        assertNotNull(withText(second.getContentView(), "执法方式：电子眼抓拍"));
        assertNotNull(withText(second.getContentView(), "限行时间中"));
    }
}
