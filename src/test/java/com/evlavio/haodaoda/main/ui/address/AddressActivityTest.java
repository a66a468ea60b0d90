/*
 * Exercises the address picker, whose search results come from a temporary JSON file of three fuel
 * stations named through the hdd.places system property. Each test opens AddressActivity either
 * from a trip screen or directly with address_type and is_home extras. The search box is
 * debounced, so typing goes through a helper that sleeps past the debounce before idling the main
 * looper. The tests cover inserting a waypoint into a trip, showing and clearing history, limiting
 * suggestions to a picked city, and moving the map pin with restriction queries. They also cover
 * opening favourites and saving a place under a chosen type. What the screen posts to other
 * screens is observed through the Catcher subscriber on EventBus.
 */
package com.evlavio.haodaoda.main.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.evlavio.account.ui.collect.CollectActivity;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.navi.TripMsgActivity;
import com.evlavio.stub.server.StubServer;
import com.zyyoona7.wheel.WheelView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

public class AddressActivityTest extends AppTest {

    /**
     * Restriction-area query path; its location parameter shows which point the map asked about.
     */
    private static final String RESTRICT = "api/hdd/route/v1/restrictArea/location/vehicle/v2";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void places() throws Exception {
        // Written fresh in the rule's temporary folder before every test, so each test starts with
        // the same three places.
        File file = tmp.newFile("places.json");
        Files.write(file.toPath(), ("[{\"name\":\"北辰加油站\",\"address\":\"朝阳区北辰路1号\",\"city\":\"北京市\",\"lat\":39.99,\"lng\":116.39},"
                + "{\"name\":\"东坝加油站\",\"address\":\"朝阳区东坝路2号\",\"city\":\"北京市\",\"lat\":39.96,\"lng\":116.55},"
                + "{\"name\":\"滨海加油站\",\"address\":\"滨海新区港城大道\",\"city\":\"天津市\",\"lat\":39.02,\"lng\":117.70}]")
                .getBytes(StandardCharsets.UTF_8));
        // Must be set before any screen opens; the @After method clears it again.
        System.setProperty("hdd.places", file.getPath());
        login();
        AppCache.setFirst(app, false);
    }

    @After
    public void noPlaces() throws InterruptedException {
        // lets the search box's pending debounce reach the screen while it is still open
        Thread.sleep(600);
        // The property is cleared only after this idle, so the late search still reads the same
        // file.
        idle();
        System.clearProperty("hdd.places");
    }

    /** Types into the search box and waits out the 500 ms debounce. */
    private void type(Activity activity, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.view_edit_address)).setText(text);
        // 700 ms leaves 200 ms of margin over the 500 ms debounce; idle() then runs the posted
        // search.
        Thread.sleep(700);
        idle();
    }

    /**
     * Flattens all text in the list, so each row contributes its name and then its address; three
     * matching places give six entries.
     */
    private static List<String> rows(Activity activity) {
        return texts(activity.findViewById(R.id.lv_address));
    }

    /**
     * address_type and is_home go straight into the intent; the pin test later finds them echoed
     * back in the selection event.
     */
    private AddressActivity open(int addressType, boolean isHome) {
        Intent intent = new Intent(app, AddressActivity.class);
        intent.putExtra("address_type", addressType);
        intent.putExtra("is_home", isHome);
        return launch(AddressActivity.class, intent);
    }

    @Test
    public void waypointFoundOnTheMapGoesBackIntoTheTrip() throws Exception {
        // The start and end give the trip its two ends, and the picked waypoint must land between
        // them.
        AddressBean start = new AddressBean();
        start.setName("起点");
        start.setCity("北京市");
        start.setLatitude(39.90);
        start.setLongitude(116.40);
        AddressBean end = new AddressBean();
        end.setName("终点");
        end.setCity("天津市");
        end.setLatitude(39.10);
        end.setLongitude(117.20);
        CarInfo car = new CarInfo();
        car.setVehicleId("7");
        car.setAxes("二轴");
        Intent intent = new Intent(app, TripMsgActivity.class);
        intent.putExtra("address_model", start);
        intent.putExtra("model", end);
        intent.putExtra("car_model", car);
        TripMsgActivity trip = launch(TripMsgActivity.class, intent);

        click(trip.findViewById(R.id.tv_add_middAddress));
        Activity address = follow();
        type(address, "加油站");
        // Six texts means all three stations matched, two texts each.
        assertEquals(6, rows(address).size());
        // Row 1 is the second station, 东坝加油站, at latitude 39.96 and longitude 116.55.
        click(((ListView) address.findViewById(R.id.lv_address)).getChildAt(1));

        assertTrue(address.findViewById(R.id.rl_map).isShown());
        assertEquals("东坝加油站", ((TextView) address.findViewById(R.id.tv_address_name)).getText().toString());
        StubServer.Received restrict = requests(RESTRICT).get(0);
        // The location is sent as "lng,lat" inside a one-element array, so 39.96 / 116.55 becomes
        // "116.55,39.96".
        assertEquals("[\"116.55,39.96\"]", restrict.params.get("location").toString());

        click(address.findViewById(R.id.tv_location_commit));
        assertTrue(address.isFinishing());
        // Committing also puts the place first in the history cache.
        assertEquals("东坝加油站", AppCache.getHistoryData(app).get(0).getName());
        // The trip list reads city then name for each stop, so the waypoint pair sits between the
        // start and the end.
        assertEquals("[北京市, 起点, 北京市, 东坝加油站, 天津市, 终点]",
                texts(trip.findViewById(R.id.recycler_view)).toString());
    }

    @Test
    public void emptySearchShowsHistoryThatCanBeCleared() throws Exception {
        AddressBean old = new AddressBean();
        old.setName("老地方");
        old.setAddress("朝阳区某路");
        old.setLatitude(39.9);
        old.setLongitude(116.4);
        // Saved before the screen opens, so the empty query has exactly one history entry to show.
        AppCache.saveHistoryData(app, old);
        AddressActivity address = open(0, false);
        type(address, "");
        assertEquals("[老地方, 朝阳区某路]", rows(address).toString());

        click(address.findViewById(R.id.tv_clear_history));
        // Clearing goes through a confirmation dialog, and both the visible list and the cache
        // must end up empty.
        click(withText(latestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(rows(address).isEmpty());
        assertTrue(AppCache.getHistoryData(app).isEmpty());
    }

    @Test
    public void pickedCityLimitsTheSuggestions() throws Exception {
        AddressActivity address = open(0, false);
        click(address.findViewById(R.id.tv_local_city));
        // The city dialog holds a ListView; performItemClick with the row's own position mimics a
        // tap, and idle() lets the choice reach the screen.
        View tianjin = withText(latestDialog().getWindow().getDecorView(), "天津");
        ListView cities = (ListView) tianjin.getParent();
        cities.performItemClick(tianjin, cities.getPositionForView(tianjin), 0);
        idle();
        assertEquals("天津", ((TextView) address.findViewById(R.id.tv_local_city)).getText().toString());

        type(address, "加油站");
        // Of the three stations matching the query, only the one in the picked city survives.
        assertEquals("[滨海加油站, 滨海新区港城大道]", rows(address).toString());
    }

    @Test
    public void mapPinReturnsTheCentreAndAsksRestrictionsOnlyFarAway() throws Exception {
        // The reply carries a three-point area (quyu) near the first station, so picking that
        // station must draw a Polygon overlay on the map.
        server.seedJson("{\"" + RESTRICT + "\":[{\"originalLocation\":\"116.39,39.99\","
                + "\"restrictAreaInfoReV2List\":[{\"type\":2,\"location\":\"116.40,39.98\","
                + "\"quyu\":\"116.40,39.98;116.41,39.98;116.41,39.97\"}]}]}");
        // Registered before the screen opens, so the event posted on commit is caught.
        Catcher catcher = new Catcher();
        EventBusUtils.register(catcher);
        AddressActivity address = open(0, true);
        type(address, "北辰");
        click(((ListView) address.findViewById(R.id.lv_address)).getChildAt(0));
        BaiduMap map = ((MapView) address.findViewById(R.id.mapView)).getMap();
        assertTrue(map.getOverlays().stream().anyMatch(o -> o instanceof Polygon));
        // Counted after the first pick, so any later increase comes only from pin moves.
        int asked = requests(RESTRICT).size();

        // A shift of 0.005 in latitude and 0.002 in longitude from the station sends no new
        // restriction query; the later jump to Tianjin does send one.
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.995, 116.392)));
        idle();
        assertEquals(asked, requests(RESTRICT).size());
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.03, 117.69)));
        idle();
        // The pin near the Tianjin station makes that station the named place, and the query at
        // index asked carries the new centre as "117.69,39.03".
        assertEquals("滨海加油站", ((TextView) address.findViewById(R.id.tv_address_name)).getText().toString());
        assertEquals("[\"117.69,39.03\"]", requests(RESTRICT).get(asked).params.get("location").toString());

        click(address.findViewById(R.id.tv_location_commit));
        EventBusUtils.unregister(catcher);
        Map<String, Object> data = (Map<String, Object>) catcher.selected.getData();
        // 39.03 is the pin's latitude, not the station's own 39.02, so the model carries the map
        // centre.
        assertEquals(39.03, ((AddressBean) data.get("model")).getLatitude(), 1e-9);
        assertEquals(Boolean.TRUE, data.get("is_home"));
        assertEquals(0, data.get("address_type"));
        assertEquals(-1, data.get("index"));
    }

    @Test
    public void favouritesOpenWithTheHomeFlag() {
        AddressActivity address = open(0, true);
        click(address.findViewById(R.id.rl_collect));
        // The favourites screen is the first started activity; its extras are read with a default
        // of -9, so a missing key would fail the check.
        Intent collect = startedActivities().get(0);
        assertEquals(CollectActivity.class.getName(), collect.getComponent().getClassName());
        assertTrue(collect.getBooleanExtra("is_home", false));
        assertEquals(0, collect.getIntExtra("address_type", -9));
        assertEquals(-1, collect.getIntExtra("index", -9));
    }

    private AddressActivity openCollecting() throws Exception {
        // Two collection types are seeded, and the first, 家, becomes the dialog's default.
        server.seedJson("{\"api/hdd/collection/v1/getAllCollectionType\":[{\"code\":\"1\",\"name\":\"家\"},{\"code\":\"2\",\"name\":\"公司\"}]}");
        AddressActivity address = open(3, false);
        type(address, "北辰");
        click(((ListView) address.findViewById(R.id.lv_address)).getChildAt(0));
        return address;
    }

    @Test
    public void placeIsSavedToFavouritesUnderThePickedType() throws Exception {
        Catcher catcher = new Catcher();
        EventBusUtils.register(catcher);
        AddressActivity address = openCollecting();
        Dialog collect = latestDialog();
        // The name field is prefilled with the picked place's name.
        assertEquals("北辰加油站", ((TextView) collect.findViewById(R.id.ed_collect_name)).getText().toString());
        assertEquals("家", ((TextView) collect.findViewById(R.id.tv_collect_typeName)).getText().toString());

        click(collect.findViewById(R.id.rl_collect_type));
        Dialog types = latestDialog();
        ((WheelView<?>) types.findViewById(R.id.view_wheel_collect_type)).setSelectedItemPosition(1);
        click(types.findViewById(R.id.tv_select_next));
        assertEquals("公司", ((TextView) collect.findViewById(R.id.tv_collect_typeName)).getText().toString());

        click(collect.findViewById(R.id.tv_commit));
        EventBusUtils.unregister(catcher);
        StubServer.Received add = requests("api/hdd/collection/v1/add").get(0);
        assertEquals("北辰加油站", add.params.get("name").getAsString());
        assertEquals("2", add.params.get("type").getAsString());
        // The city and the latitude 39.99 come from the 北辰 entry in the places file.
        assertEquals("北京市", add.params.get("city").getAsString());
        assertEquals(39.99, add.params.get("latitude").getAsDouble(), 1e-9);
        assertTrue(address.isFinishing());
        // A successful save both finishes the screen and posts the add-collection event.
        assertTrue(catcher.added);
    }

    @Test
    public void favouriteNeedsAName() throws Exception {
        openCollecting();
        Dialog collect = latestDialog();
        ((EditText) collect.findViewById(R.id.ed_collect_name)).setText("");
        click(collect.findViewById(R.id.tv_commit));
        assertEquals("收藏的名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("api/hdd/collection/v1/add").isEmpty());
    }

    /** What other screens hear from this one. */
    public static class Catcher {
        /**
         * Last selection event seen; it stays null until one arrives.
         */
        Event selected;
        /**
         * Set by an add-collection event and never reset.
         */
        boolean added;

        @Subscribe
        public void on(Event event) {
            if (event.getAction().equals("even_select_location")) selected = event;
            if (event.getAction().equals("even_add_collect")) added = true;
        }
    }
}
