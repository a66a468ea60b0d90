/*
 * Tests the vehicle list reached from the home screen's car entry, seeded with two cars of which
 * car 7 is the default. Tapping a non-default row's select area sets that car as default and
 * reloads the list. Tapping the default row sends nothing. The swipe menu's delete asks for
 * confirmation before it removes the car.
 */
package com.evlavio.haodaoda.main.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;

import org.junit.Test;

public class CarListActivityTest extends AppTest {

    /**
     * Reload endpoint; its request count shows whether the list was fetched again.
     */
    static final String LIST = "api/hdd/vehicle/v2/user/vehicle/list";
    /**
     * Car 7 is the default and carries an expiry value that its row shows; the default-get entry
     * returns car 7 as well.
     */
    static final String CARS = "{\"api/hdd/vehicle/v2/user/vehicle\":["
            + "{\"id\":\"7\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\",\"defaultVehicle\":1,\"memberExpireTime\":\"2030-01-01\"},"
            + "{\"id\":\"8\",\"vehicleId\":\"8\",\"vehicleNo\":\"京B54321\",\"defaultVehicle\":0}],"
            + "\"api/hdd/vehicle/v2/user/vehicle/default/get\":{\"id\":\"7\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\",\"defaultVehicle\":1}}";

    private CarListActivity openFromHome() {
        login();
        AppCache.setFirst(app, false);
        server.seedJson(CARS);
        Activity home = launch(HomeActivity.class);
        click(home.findViewById(R.id.ll_car));
        return (CarListActivity) follow();
    }

    /**
     * Rows are direct children of the recycler in screen order, so index 0 is car 7 and index 1 is
     * car 8.
     */
    private View row(Activity list, int index) {
        return ((ViewGroup) list.findViewById(R.id.swipeRecycler)).getChildAt(index);
    }

    @Test
    public void homeOpensListWithExpiryAndSetsDefault() {
        CarListActivity list = openFromHome();
        assertTrue(texts(row(list, 0)).containsAll(java.util.Arrays.asList("津A12345", "2030-01-01")));
        // Counted after opening, so only the reload caused by the tap is measured.
        int loads = requests(LIST).size();

        click(row(list, 1).findViewById(R.id.ll_select));

        assertEquals("8", requests("api/hdd/vehicle/v2/user/vehicle/default/set").get(0).params.get("id").getAsString());
        assertEquals("the list is asked again", loads + 1, requests(LIST).size());
    }

    @Test
    public void tapOnDefaultCarSendsNothing() {
        CarListActivity list = openFromHome();
        click(row(list, 0).findViewById(R.id.ll_select));
        assertTrue(requests("api/hdd/vehicle/v2/user/vehicle/default/set").isEmpty());
    }

    @Test
    public void swipeDeleteAsksThenDropsTheCar() {
        CarListActivity list = openFromHome();
        // The delete label's parent is the clickable swipe-menu item.
        click((View) withText(row(list, 1), "删除").getParent());
        click(withText(latestDialog().getWindow().getDecorView(), "确定"));

        assertEquals("8", requests("api/hdd/vehicle/v2/user/vehicle/delete").get(0).params.get("id").getAsString());
        // One row is left, and it is the default car.
        assertEquals(1, ((ViewGroup) list.findViewById(R.id.swipeRecycler)).getChildCount());
        assertTrue(texts(row(list, 0)).contains("津A12345"));
    }
}
