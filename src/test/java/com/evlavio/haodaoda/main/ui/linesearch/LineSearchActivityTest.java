/*
 * Checks the screen that finds a shared route by its code. The screen is reached from the address
 * screen and sends the code to getTrackPoint. On success it finishes and opens TravelQueryActivity
 * with the returned track. Each test seeds the server's answers before opening, then types a code
 * and commits it through search(). The seeded route-plan popup answer decides whether a search
 * stops at a dialog. With displayType 2, the showTime stored in AppCache drops by one per shown
 * popup, and once it reaches zero the search goes straight on.
 */
package com.evlavio.haodaoda.main.ui.linesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.address.AddressActivity;
import com.evlavio.haodaoda.main.ui.travel.TravelQueryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A route shared by a friend, found by its code. */
public class LineSearchActivityTest extends AppTest {

    /**
     * Seeded getTrackPoint answer: route share id RS1 and a two-point vehicle trace.
     */
    private static final String TRACK = "{\"api/hdd/backend/routeShare/getTrackPoint\":{\"routeShareId\":\"RS1\",\"distance\":\"130\","
            + "\"startDesc\":\"北京\",\"planEndDesc\":\"天津\",\"vehicleTraceRes\":[{\"lat\":39.9,\"lng\":116.4},{\"lat\":39.1,\"lng\":117.2}]}}";

    private LineSearchActivity openFromAddressSearch() {
        login();
        AppCache.setFirst(app, false);
        grantLocationAndStorage();
        Intent intent = new Intent(app, AddressActivity.class);
        intent.putExtra("is_home", true);
        AddressActivity address = launch(AddressActivity.class, intent);
        settleAddressSearch();
        click(address.findViewById(R.id.rl_line_search));
        // The line-search entry on the address screen must lead to LineSearchActivity; the cast
        // fails the test otherwise.
        return (LineSearchActivity) follow();
    }

    /** The address screen's debounced (500 ms, real time) search of its empty box lands while it lives. */
    private void settleAddressSearch() {
        try {
            // A real sleep, not looper time, because the debounce runs on the wall clock; 600 ms
            // leaves 100 ms over its window, and idle() then runs whatever the search posted back.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private void search(Activity screen, String code) {
        ((EditText) screen.findViewById(R.id.ed_line_code)).setText(code);
        click(screen.findViewById(R.id.tv_commit));
        // 1100 ms of looper time, so the request and anything the screen schedules after it within
        // that time have run before the assertions.
        idleFor(1100);
    }

    /**
     * Builds the popup answer; displayType and showTime are the two fields the popup tests vary.
     */
    private static String popup(int displayType, int showTime) {
        return "{\"routeplan/api/net/route/popup/routePlan\":{\"id\":\"p1\",\"title\":\"路线提醒\",\"leftBtn\":\"继续\","
                + "\"displayType\":" + displayType + ",\"showTime\":" + showTime + "}}";
    }

    @Test
    public void codeOpensTheSharedTrackReadyForGuidance() {
        server.seedJson(TRACK);
        // An empty popup object lets the search go on without a dialog.
        server.seedJson("{\"routeplan/api/net/route/popup/routePlan\":{}}");
        LineSearchActivity search = openFromAddressSearch();
        search(search, "HDD8866");

        // The typed code must reach the server as routeCode.
        assertEquals("HDD8866", requests("api/hdd/backend/routeShare/getTrackPoint").get(0).params.get("routeCode").getAsString());
        assertTrue(search.isFinishing());
        Activity track = follow();
        assertTrue(track instanceof TravelQueryActivity);
        assertEquals("RS1", ((TripBean) track.getIntent().getSerializableExtra("model")).getRouteShareId());
        assertNotNull(withText(track, "开始引路"));
    }

    @Test
    public void emptyCodeIsRejectedBeforeAnyRequest() {
        LineSearchActivity search = openFromAddressSearch();
        search(search, "");
        assertEquals("路线链接/编码 不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("api/hdd/backend/routeShare/getTrackPoint").isEmpty());
    }

    @Test
    public void popupShownAsOftenAsItsCountThenSearchGoesStraightOn() {
        server.seedJson(TRACK);
        server.seedJson(popup(2, 2));
        LineSearchActivity search = openFromAddressSearch();

        search(search, "HDD8866");
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "路线提醒"));
        // With showTime 2, the first popup leaves 1 in the cache; the second search drops it to 0
        // and still starts nothing.
        assertEquals(1, AppCache.getRoutePlan(app).getShowTime());
        search(search, "HDD8866");
        assertEquals(0, AppCache.getRoutePlan(app).getShowTime());
        assertTrue(startedActivities().isEmpty());

        search(search, "HDD8866");
        // At zero, the third search goes on to the track screen.
        assertTrue(search.isFinishing());
        assertTrue(follow() instanceof TravelQueryActivity);
    }

    @Test
    public void popupNotToShowAgainIsSkipped() {
        server.seedJson(TRACK);
        // displayType 0 with showTime 1: the popup is shown once, dismissed, and skipped on the
        // next search.
        server.seedJson(popup(0, 1));
        LineSearchActivity search = openFromAddressSearch();
        search(search, "HDD8866");
        // Dismissing the dialog alone must not start the track screen.
        latestDialog().dismiss();
        assertTrue(startedActivities().isEmpty());

        search(search, "HDD8866");
        assertTrue(follow() instanceof TravelQueryActivity);
    }
}
