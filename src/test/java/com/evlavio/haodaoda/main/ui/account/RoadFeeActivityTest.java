/*
 * Drives the road-fee screen end to end under Robolectric, reached by tapping through HomeActivity
 * after login. Each test starts from a stub server seeded with a default car and two toll
 * stations. One test picks the entrance from the station search and takes the exit as typed text,
 * enters an amount and checks the bill request. The other checks that committing without stations
 * is refused for both the highway and the bridge fee type, and that no bill is sent.
 */
package com.evlavio.haodaoda.main.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RoadFeeActivityTest extends AppTest {

    /**
     * Endpoint path of the toll-station search; it serves both as the seed key and as the key for
     * reading back the searches the station screen sent.
     */
    private static final String STATIONS = "routeplan/api/net/route/queryTollStation";

    @Before
    public void user() {
        login();
        AppCache.setFirst(app, false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The seed maps each endpoint path to its canned reply; OilFeeActivityTest.DEFAULT_CAR is
        // spliced in as one more key-value pair inside the braces, ahead of the station list.
        server.seedJson("{" + OilFeeActivityTest.DEFAULT_CAR + ",\"" + STATIONS + "\":["
                + "{\"name\":\"天津东\",\"coordinate\":\"117.30,39.10\"},{\"name\":\"天津西\",\"coordinate\":\"117.10,39.15\"}]}");
    }

    /**
     * The road-fee screen is whatever activity the second tap started; the account entry must be
     * tapped first.
     */
    private RoadFeeActivity fromHome() {
        Activity home = launch(HomeActivity.class);
        click(home.findViewById(R.id.ll_account));
        click(home.findViewById(R.id.ll_road_fee));
        return (RoadFeeActivity) follow();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTollEntryRecordsTollBetweenStations() throws Exception {
        RoadFeeActivity road = fromHome();
        click(road.findViewById(R.id.tv_in_high_name));
        QueryStationActivity entry = (QueryStationActivity) follow();
        assertTrue(texts(entry.getWindow().getDecorView()).contains("高速入口名称"));
        ((TextView) entry.findViewById(R.id.view_edit_address)).setText("天津");
        Thread.sleep(1200); // the search waits for a pause in typing
        idle();
        // The last recorded search is the one carrying the typed text; type 1 is what the entrance
        // search sends.
        JsonObject query = requests(STATIONS).get(requests(STATIONS).size() - 1).params;
        assertEquals("天津", query.get("name").getAsString());
        assertEquals("1", query.get("type").getAsString());
        // Row 0 is the first seeded station, so its coordinate 117.30,39.10 is what the bill later
        // carries as entranceCoordinate.
        click(((ViewGroup) entry.findViewById(R.id.recycler)).getChildAt(0));
        assertTrue(entry.isFinishing());
        assertEquals("天津东", text(road, R.id.tv_in_high_name));

        idleFor(1000); // taps closer together count as one
        click(road.findViewById(R.id.tv_out_high_name));
        QueryStationActivity exit = (QueryStationActivity) follow();
        ((TextView) exit.findViewById(R.id.view_edit_address)).setText("北京东");
        Thread.sleep(1200); // lets its search run while the screen is open
        idle();
        // No result row is picked for the exit: tapping the search-name view hands back the typed
        // text itself as the exit name.
        click(exit.findViewById(R.id.tv_search_name));
        assertEquals("北京东", text(road, R.id.tv_out_high_name));

        ((TextView) road.findViewById(R.id.ed_high_fee)).setText("120");
        idleFor(10000); // a location fix arrives
        click(road.findViewById(R.id.tv_commit));

        // The entrance name and coordinate come from the picked row, and the exit comes from the
        // typed text.
        JsonObject sent = requests("api/hdd/userCenter/v1/addUserBill").get(0).params;
        assertEquals("6", sent.get("billType").getAsString());
        assertEquals("天津东", sent.get("entrance").getAsString());
        assertEquals("117.30,39.10", sent.get("entranceCoordinate").getAsString());
        assertEquals("北京东", sent.get("highwayLeave").getAsString());
        assertEquals("120", sent.get("billAmount").getAsString());
        assertEquals("7", sent.get("vehicleId").getAsString());
        // The comparison is exact, including the leading space in the toast.
        assertEquals(" 添加成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tollWithoutStationsIsRefused() {
        RoadFeeActivity road = fromHome();
        ((TextView) road.findViewById(R.id.ed_high_fee)).setText("120");
        idleFor(10000);
        click(road.findViewById(R.id.tv_commit));
        assertEquals("高速入口不能为空", ShadowToast.getTextOfLatestToast());

        // After switching to the bridge type, a different field is required, so the second refusal
        // toast differs from the first.
        click(road.findViewById(R.id.rb_bridge_fee));
        ((TextView) road.findViewById(R.id.ed_high_fee)).setText("15");
        idleFor(1000);
        click(road.findViewById(R.id.tv_commit));
        assertEquals("收费站不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refused commit reached the bill endpoint.
        assertTrue(requests("api/hdd/userCenter/v1/addUserBill").isEmpty());
    }
}
