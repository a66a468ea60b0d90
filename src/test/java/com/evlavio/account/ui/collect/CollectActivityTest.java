/*
 * Drives the favourites screen under Robolectric against seeded server answers. It covers three
 * cases: picking a saved place as the home destination, the map buttons on a place's details
 * screen, and listing and deleting places by type. The @Before method logs in, clears the
 * first-run flag, grants fine location and seeds two place types, one place of each type and a
 * default vehicle, and every test relies on that seed. Rows are read through row() and content(),
 * and recorded server requests are checked by path and call order.
 */
package com.evlavio.account.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.evlavio.account.R;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.haodaoda.main.ui.navi.TripMsgActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectActivityTest extends AppTest {

    /**
     * List requests are recorded in call order, so the first load of the screen is entry 0 and the
     * first tab switch is entry 1.
     */
    static final String PLACES = "api/hdd/collection/v1/list";

    @Before
    public void favourites() {
        login();
        AppCache.setFirst(app, false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // One place per type is seeded, so a type 1 list shows exactly one row and the second tab
        // shows only the other place.
        server.seedJson("{\"api/hdd/collection/v1/AllCollectionType\":[{\"code\":\"1\",\"name\":\"常用地址\"},{\"code\":\"2\",\"name\":\"装货地\"}],"
                + "\"api/hdd/collection/v1\":["
                + "{\"id\":\"c1\",\"type\":\"1\",\"name\":\"天津港\",\"address\":\"天津市滨海新区\",\"city\":\"天津市\",\"latitude\":39.0,\"longitude\":117.7},"
                + "{\"id\":\"c2\",\"type\":\"2\",\"name\":\"北京仓\",\"address\":\"北京市大兴区\",\"city\":\"北京市\",\"latitude\":39.7,\"longitude\":116.3}],"
                + "\"api/hdd/vehicle/v2/user/vehicle/default/get\":{\"id\":\"7\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\",\"defaultVehicle\":1}}");
    }

    /** Exceptions that event receivers threw (EventBus reports them instead of throwing). */
    public static class ReceiverFailures {
        /**
         * Filled by on() while registered and read only after unregistering.
         */
        final List<Throwable> seen = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent event) {
            seen.add(event.throwable);
        }
    }

    /**
     * Returns the index-th laid-out child of the swipe recycler, or null past the last child.
     */
    private static View row(Activity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.swipeRecycler)).getChildAt(index);
    }

    /** The row itself, inside the swipe menu frame. */
    private static View content(View row) {
        return ((ViewGroup) row.findViewById(R.id.swipe_content)).getChildAt(0);
    }

    @Test
    public void favouriteChosenForHomeDestinationOpensTripSetup() throws InterruptedException {
        AppCache.setPermission(app, true); // the background-permission advice was followed
        HomeActivity home = launch(HomeActivity.class);
        click(home.findViewById(R.id.im_location)); // starts the location
        // Lets 1.1 s pass on the main looper so the location started by the tap can report.
        idleFor(1100);
        click(home.findViewById(R.id.tv_end_address));
        Activity address = follow();
        Thread.sleep(1100); // its search box sends a first, empty query after a 1 s pause
        // The real sleep made the 1 s delay due in wall-clock time, and idle() then runs it, so
        // the empty query goes out before the favourites button is tapped.
        idle();
        click(address.findViewById(R.id.rl_collect));
        CollectActivity collect = (CollectActivity) follow();
        // Opened from the destination picker, the favourites screen asks for type 1 first.
        assertEquals("1", requests(PLACES).get(0).params.get("type").getAsString());
        assertTrue(texts(row(collect, 0)).contains("天津港"));
        // Exactly one row shows the list was filtered to type 1 even though the seed holds two
        // places.
        assertEquals(1, ((ViewGroup) collect.findViewById(R.id.swipeRecycler)).getChildCount());

        click(content(row(collect, 0)));
        CollectDetailsActivity details = (CollectDetailsActivity) follow();
        assertTrue(texts(details.getWindow().getDecorView()).contains("天津市滨海新区"));
        idleFor(10000); // a location fix arrives
        // Registered only around the navigation tap. An exception thrown by any subscriber of the
        // selection event arrives as a SubscriberExceptionEvent and fails the assertion below
        // instead of passing unnoticed.
        ReceiverFailures failures = new ReceiverFailures();
        EventBus.getDefault().register(failures);
        click(details.findViewById(R.id.ll_navigation));
        EventBus.getDefault().unregister(failures);
        assertEquals("home and trip screens read the selection", Collections.emptyList(), failures.seen);

        Intent trip = startedActivities().get(0);
        assertEquals(TripMsgActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("天津港", ((AddressBean) trip.getSerializableExtra("model")).getName());
        // Choosing the favourite closes both the address picker and the favourites list while home
        // stays, so the trip screen opens over home.
        assertTrue("the pickers close", address.isFinishing() && collect.isFinishing());
        assertFalse(home.isFinishing());
    }

    /**
     * Launches the details screen directly with an AddressBean extra, so the locate tap happens
     * before any location fix.
     */
    @Test
    public void trafficAndLocateButtonsOfAFavouriteBeforeAnyFix() {
        AddressBean place = new AddressBean();
        place.setName("天津港");
        place.setLatitude(39.0);
        place.setLongitude(117.7);
        CollectDetailsActivity details = launch(CollectDetailsActivity.class,
                new Intent(app, CollectDetailsActivity.class).putExtra("model", place));
        click(details.findViewById(R.id.im_location));
        BaiduMap map = ((MapView) details.findViewById(R.id.mapView)).getMap();
        click(details.findViewById(R.id.im_traffic));
        assertTrue(map.isTrafficEnabled());
        idleFor(1000); // taps closer together count as one
        click(details.findViewById(R.id.im_traffic));
        // The second tap, a second later, turns traffic off again.
        assertFalse(map.isTrafficEnabled());
    }

    @Test
    public void typeTabListsItsPlacesAndSwipeDeletesOne() {
        CollectActivity collect = launch(CollectActivity.class);
        // Switching tabs sends a second list request, entry 1, with type 2.
        click(withText(collect, "装货地"));
        assertEquals("2", requests(PLACES).get(1).params.get("type").getAsString());
        assertTrue(texts(row(collect, 0)).contains("北京仓"));

        // Child 0 of the swipe menu is the delete action, and confirming its dialog sends the
        // delete with the place id.
        click(((ViewGroup) row(collect, 0).findViewById(R.id.swipe_right)).getChildAt(0));
        click(withText(latestDialog().getWindow().getDecorView(), "确定"));

        assertEquals("c2", requests("api/hdd/collection/v1/delete").get(0).params.get("id").getAsString());
        // With its only row removed, the list shows the no-data view.
        assertTrue(collect.findViewById(R.id.tv_no_data).isShown());
    }
}
