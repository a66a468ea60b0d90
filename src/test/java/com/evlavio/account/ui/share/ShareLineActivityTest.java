/*
 * Covers the shared-lines screen. openShared seeds one shared line, its track point, and a
 * caller-chosen answer for the route-plan popup, then opens the screen. The first test searches by
 * task number and opens the line's track. The second uses a notice with a show count and taps the
 * line until the notice stops.
 */
package com.evlavio.account.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ShareLineActivityTest extends MineTabTestBase {

    private static final String LIST = "api/hdd/trackCollection/v1/routeShare/list";

    /**
     * routePlanPopup is spliced into the seed as raw JSON; an empty object gives no notice.
     */
    private Activity openShared(String routePlanPopup) {
        server.seedJson("{\"api/hdd/trackCollection/v1/routeShare\":[{\"code\":\"R123\",\"name\":\"津京线\",\"start\":\"天津港\",\"end\":\"北京站\",\"taskNo\":\"T9\"}],"
                + "\"api/hdd/backend/routeShare/getTrackPoint\":{\"travelId\":\"t1\",\"startName\":\"天津港\"},"
                + "\"routeplan/api/net/route/popup/routePlan\":" + routePlanPopup + "}");
        return openTool("共享路线", "/account/ShareLineActivity");
    }

    /**
     * Taps the first row, the single seeded line R123.
     */
    private void tapLine(Activity shared) {
        RecyclerView list = shared.findViewById(R.id.recycler);
        click(list.getChildAt(0));
    }

    /** Search shared lines by task number; a line opens its track. */
    @Test
    public void sharedLineIsSearchedAndOpened() {
        Activity shared = openShared("{}");
        assertNotNull(withText(shared, "津京线"));

        click(shared.findViewById(R.id.cb_select_type));
        PopupWindow types = shadowOf(app).getLatestPopupWindow();
        click(withText(types.getContentView(), "任务单号"));
        assertNotNull(withText(shared, "任务单号"));
        // The search is the second list request, after the one made on opening; picking 任务单号 makes
        // its type 2.
        click(shared.findViewById(R.id.tv_search_commit));
        JsonObject search = requests(LIST).get(1).params;
        assertEquals(2, search.get("type").getAsInt());

        tapLine(shared);
        // Tapping the line asks for the track point by its code, then starts TravelQueryActivity
        // with a TripBean of travel t1.
        assertEquals("R123", requests("api/hdd/backend/routeShare/getTrackPoint").get(0).params.get("routeCode").getAsString());
        Intent track = startedActivities().get(0);
        assertTrue(track.getComponent().getClassName().endsWith("TravelQueryActivity"));
        assertEquals("t1", ((TripBean) track.getSerializableExtra("model")).getTravelId());
    }

    /** A route-plan notice shown "the first N times" is counted down and then no longer shown. */
    @Test
    public void routePlanNoticeStopsAfterItsCount() {
        // displayType 2 with showTime 2 means the notice shows on the first two taps only; each is
        // dismissed so the next tap can show a fresh one.
        Activity shared = openShared("{\"id\":\"n1\",\"title\":\"会员路线提示\",\"rightBtn\":\"查看路线\",\"displayType\":2,\"showTime\":2}");
        for (int shown = 0; shown < 2; shown++) {
            tapLine(shared);
            Dialog notice = latestDialog();
            assertTrue(notice.isShowing());
            notice.dismiss();
        }
        tapLine(shared);
        // On the third tap no new dialog appears, so latestDialog is still the dismissed second
        // notice and is not showing.
        assertFalse(latestDialog().isShowing());
    }
}
