/*
 * Exercises the home screen, launched as HomeActivity with the first-run flag cleared. It covers
 * server-configured banners, icons and tools, the unread badge, statistics, choosing a
 * destination, the car shortcut, the expense shortcuts, and what happens when navigation ends.
 * Most taps go through tap, which waits past the screen's repeat guard before clicking. Each test
 * seeds the stub server before opening the screen. Events sent with EventBusUtils play the part of
 * other screens handing results back. The after-hook clears the hdd.places property that one test
 * sets through HomeMapTest.usePlaces.
 */
package com.evlavio.haodaoda.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.view.browser.BrowserActivity;
import com.evlavio.haodaoda.login.ui.login.LoginActivity;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.account.OilFeeActivity;
import com.evlavio.haodaoda.main.ui.address.AddressActivity;
import com.evlavio.haodaoda.main.ui.car.AddCarActivity;
import com.evlavio.haodaoda.main.ui.car.CarListActivity;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.haodaoda.main.ui.home.ReportListActivity;
import com.evlavio.haodaoda.main.ui.navi.TripMsgActivity;
import com.evlavio.haodaoda.message.ui.type.MessageTypeActivity;

import org.junit.After;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragmentTest extends AppTest {

    /**
     * Path of the default-vehicle answer, which several tests seed to give the logged-in user a
     * car.
     */
    private static final String DEFAULT_CAR = "api/hdd/vehicle/v2/user/vehicle/default/get";

    private Activity home;

    /**
     * Calls AppCache.setFirst(app, false) before launching, then idles a second before returning
     * so the assertions see the screen after its opening work.
     */
    private Activity openHome() {
        AppCache.setFirst(app, false);
        home = launch(HomeActivity.class);
        idleFor(1000);
        return home;
    }

    /** A tap after the screen's 1 s repeat guard. */
    private void tap(int id) {
        // 1100 ms is just over the 1 s guard, so taps that follow each other in one test are not
        // dropped as repeats.
        idleFor(1100);
        click(home.findViewById(id));
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void configuredContentShowsAndOpensItsTargets() {
        // Seeds only homeBanner, homeLeftOne and homeBarTools, so the notice and second left
        // blocks are expected to stay hidden. The banner has openWay 0 and the icon has openWay 1,
        // and the two are checked against different targets below.
        server.seedJson("{\"operation/v1/application/dynamic/configs\":{"
                + "\"homeBanner\":[{\"id\":\"1\",\"title\":\"春运\",\"jumpUrl\":\"https://h5.test/spring\",\"openWay\":0}],"
                + "\"homeLeftOne\":[{\"id\":\"2\",\"jumpUrl\":\"/account/MemberActivity\",\"openWay\":1}],"
                + "\"homeBarTools\":[{\"id\":\"3\",\"title\":\"违章查询\",\"jumpUrl\":\"https://h5.test/fine\"}]}}");
        openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_top_banner).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_top_notice).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.view_homeLeft_two).getVisibility());

        View banner = home.findViewById(R.id.view_banner);
        click(((AdapterView<?>) banner.findViewById(R.id.viewflow)).getSelectedView());
        Intent web = startedActivities().get(0);
        assertEquals(BrowserActivity.class.getName(), started(web));
        assertEquals("https://h5.test/spring", web.getStringExtra("url"));

        View icon = home.findViewById(R.id.view_homeLeft_one);
        click(((AdapterView<?>) icon.findViewById(R.id.viewFlow)).getSelectedView().findViewById(R.id.im_icon));
        // With openWay 1, the jumpUrl /account/MemberActivity is expected to open the account
        // module's MemberActivity by path, not the browser.
        assertEquals("com.evlavio.account.ui.member.MemberActivity", started(startedActivities().get(0)));

        GridView tools = home.findViewById(R.id.view_homeBarTools);
        assertNotNull(withText(tools, "违章查询"));
        // performItemClick on the first child stands for tapping the 违章查询 tool, whose jumpUrl must
        // then arrive as the url extra.
        tools.performItemClick(tools.getChildAt(0), 0, 0);
        assertEquals("https://h5.test/fine", startedActivities().get(0).getStringExtra("url"));
    }

    @Test
    public void unreadBadgeAndMessageCentreNeedLogin() {
        // The badge shows even before login, but the message entry routes to LoginActivity until
        // login() has run.
        server.seedJson("{\"api/hdd/message/v1/message/checkIsRed\":true}");
        openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_un_read).getVisibility());
        tap(R.id.ll_msg);
        assertEquals(LoginActivity.class.getName(), started(startedActivities().get(0)));
        login();
        tap(R.id.ll_msg);
        assertEquals(MessageTypeActivity.class.getName(), started(startedActivities().get(0)));
    }

    @Test
    public void statisticsTickerAndMySavings() {
        login();
        // The figures are expected to appear with units: 12.5 as 12.5L, 30 as 30元 and 4 as 4个.
        // locReportFrequency 30 becomes the cached heartbeat rate.
        server.seedJson("{\"api/hdd/operation/v1/application/statistics\":\"今日已为司机避开限行1024次\","
                + "\"api/hdd/account/v1/userData\":{\"economizeFuelConsumption\":\"12.5\",\"economizeTolls\":\"30\","
                + "\"avoidRestrictionCount\":\"4\",\"locReportFrequency\":30}}");
        openHome();
        assertNotNull(withText(home, "今日已为司机避开限行1024次"));
        assertNotNull(withText(home, "12.5L"));
        assertNotNull(withText(home, "30元"));
        assertNotNull(withText(home, "4个"));
        assertEquals(30, AppCache.getHeartBeatRate(app));
        tap(R.id.tv_data_url);
        assertEquals("效果说明", startedActivities().get(0).getStringExtra("title_text"));
        tap(R.id.im_static_close);
        assertEquals(View.GONE, home.findViewById(R.id.rl_static).getVisibility());
    }

    @Test
    public void chosenDestinationOpensTripSetup() {
        login();
        // The seeded default car must reach the trip screen as car_model, and the location grant
        // lets im_location start locating.
        server.seedJson("{\"" + DEFAULT_CAR + "\":{\"id\":\"7\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\"}}");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openHome();
        tap(R.id.im_location); // starts the location
        tap(R.id.tv_end_address);
        // The first tap on the end address shows a background-permission reminder. After it is
        // cancelled, a second tap opens AddressActivity with is_home true.
        View reminder = latestDialog().getWindow().getDecorView();
        assertNotNull(withText(reminder, "为防止后台运行时导航失败，建议您按照提示开启相应的权限"));
        click(withText(reminder, "取消"));
        tap(R.id.tv_end_address);
        Intent address = startedActivities().get(0);
        assertEquals(AddressActivity.class.getName(), started(address));
        assertTrue(address.getBooleanExtra("is_home", false));

        // AddressActivity hands the chosen point back this way
        AddressBean end = new AddressBean();
        end.setName("天津港");
        end.setLatitude(39.0);
        end.setLongitude(117.7);
        Map<String, Object> chosen = new HashMap<>();
        chosen.put("model", end);
        chosen.put("index", 0);
        chosen.put("is_home", true);
        // The event name and the model, index and is_home keys must match what the home screen
        // handles. The expected result is a TripMsgActivity start that carries the chosen point as
        // model.
        EventBusUtils.sendEvent("even_select_location", chosen);
        Intent trip = startedActivities().get(0);
        assertEquals(TripMsgActivity.class.getName(), started(trip));
        assertEquals("天津港", ((AddressBean) trip.getSerializableExtra("model")).getName());
        // 39.908823 is the latitude of the located position, the same value HomeMapTest expects
        // after locating, and it is carried as address_model.
        assertEquals(39.908823, ((AddressBean) trip.getSerializableExtra("address_model")).getLatitude(), 1e-6);
        assertEquals("津A12345", ((CarInfo) trip.getSerializableExtra("car_model")).getVehicleNo());
    }

    @Test
    public void goingToTheNearbyMapCentreAsksToConfirm() throws Exception {
        // Writes the one-place list and sets hdd.places; noPlaces clears the property again after
        // the test.
        HomeMapTest.usePlaces();
        login();
        AppCache.setPermission(app, true);
        server.seedJson("{\"" + DEFAULT_CAR + "\":{\"id\":\"7\",\"vehicleId\":\"7\"}}");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openHome();
        tap(R.id.im_location); // the first position centres the map next to 天安门
        // One more second so the map has centred before the navigation button is tapped.
        idleFor(1000);
        tap(R.id.ll_tv_to_navigation);
        View confirm = latestDialog().getWindow().getDecorView();
        // The confirmation names 天安门, the place found next to the map centre, and choosing 去这里
        // starts TripMsgActivity with that place as model.
        assertNotNull(withText(confirm, "请确认目的地：\n天安门"));
        click(withText(confirm, "去这里"));
        Intent trip = startedActivities().get(0);
        assertEquals(TripMsgActivity.class.getName(), started(trip));
        assertEquals("天安门", ((AddressBean) trip.getSerializableExtra("model")).getName());
    }

    @After
    public void noPlaces() {
        // Runs after every test, including those that never set the property; clearing an unset
        // property has no effect.
        System.clearProperty("hdd.places");
    }

    @Test
    public void myCarsOpensAddCarOrTheList() {
        openHome();
        // The car shortcut has three states. Logged out, it goes to LoginActivity. Logged in with
        // no default car seeded, it goes to AddCarActivity. Once a default car is seeded and
        // even_car_list_change is sent, it goes to CarListActivity.
        tap(R.id.ll_car);
        assertEquals(LoginActivity.class.getName(), started(startedActivities().get(0)));
        login();
        tap(R.id.ll_car);
        assertEquals(AddCarActivity.class.getName(), started(startedActivities().get(0)));
        server.seedJson("{\"" + DEFAULT_CAR + "\":{\"id\":\"7\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\"}}");
        EventBusUtils.sendEvent("even_car_list_change");
        tap(R.id.ll_car);
        assertEquals(CarListActivity.class.getName(), started(startedActivities().get(0)));
    }

    @Test
    public void expenseShortcutsAndH5Tools() {
        login();
        // The default car here has powerTypeName 燃气, and the oil-fee shortcut is then expected to
        // open OilFeeActivity with from_type 5.
        server.seedJson("{\"" + DEFAULT_CAR + "\":{\"id\":\"7\",\"vehicleId\":\"7\",\"powerTypeName\":\"燃气\"}}");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openHome();
        View account = home.findViewById(R.id.view_account);
        click(account.findViewById(R.id.ll_account));
        click(account.findViewById(R.id.ll_oil_fee));
        Intent oil = startedActivities().get(0);
        assertEquals(OilFeeActivity.class.getName(), started(oil));
        assertEquals(5, oil.getIntExtra("from_type", 0));
        click(account.findViewById(R.id.ll_account));
        click(account.findViewById(R.id.ll_other_fee));
        assertEquals("com.evlavio.account.ui.book.AddBookActivity", started(startedActivities().get(0)));

        click(account.findViewById(R.id.ll_clock_in));
        String url = startedActivities().get(0).getStringExtra("url");
        // The clock-in URL carries the login token and the location as longitude,latitude, so
        // 116.39747 comes before 39.908823.
        assertTrue(url, url.contains("clockIn?token=" + TOKEN + "&location=116.39747,39.908823"));
    }

    @Test
    public void backFromNavigationWithNoSavedReportReappliesTraffic() {
        openHome();
        // The setting is changed only in the cache and no report is saved, so after
        // even_over_navigation the map's traffic layer must follow the cached value.
        AppCache.saveTrafficEnabled(app, true); // turned on during navigation
        EventBusUtils.sendEvent("even_over_navigation");
        idle();
        assertTrue(((MapView) home.findViewById(R.id.mapView)).getMap().isTrafficEnabled());
    }

    @Test
    public void savedRoadReportsArePromptedAfterNavigation() {
        ReportTypeBean report = new ReportTypeBean();
        report.setName("限高");
        report.setTravelId("88");
        report.setAddressDsc("京津高速");
        // With a saved report, even_over_navigation shows a dialog whose 去查看 opens
        // ReportListActivity.
        AppCache.saveReportDsc(app, report); // what the navigation screen would save
        openHome();
        EventBusUtils.sendEvent("even_over_navigation");
        click(withText(latestDialog().getWindow().getDecorView(), "去查看"));
        Activity list = follow();
        assertTrue(list instanceof ReportListActivity);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // The list is measured and laid out at 720x1280 by hand so its rows exist as children
        // before they are searched and clicked.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 720, 1280);
        assertNotNull(withText(recycler, "限高"));
        click(recycler.getChildAt(0));
        List<Intent> asked = startedActivities();
        assertEquals("com.evlavio.account.ui.report.AddReportActivity", started(asked.get(0)));
        // Tapping the row opens the account module's AddReportActivity, with the report's travel
        // id 88 as model_id.
        assertEquals("88", asked.get(0).getStringExtra("model_id"));
    }
}
