/*
 * Checks that a route-share code copied to the clipboard is picked up when Home starts. The full
 * clipboard text is sent to the home popup endpoint, whose otherParam supplies the route code. The
 * share dialog that follows fetches the track point by that code, and its right button opens the
 * shared track.
 */
package com.evlavio.account.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.evlavio.account.R;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;

import org.junit.Test;

public class ShareDialogActivityTest extends AppTest {

    /** A copied share code makes Home open the share dialog; 查看 opens the shared track. */
    @Test
    public void copiedShareCodeOpensTrack() {
        AppCache.setFirst(app, false);
        login();
        // The home popup answers with otherParam R123, the track point with travel t1, and the
        // route-plan popup with an empty object.
        server.seedJson("{\"routeplan/api/net/route/popup/home\":{\"id\":\"c1\",\"otherParam\":\"R123\"},"
                + "\"api/hdd/backend/routeShare/getTrackPoint\":{\"travelId\":\"t1\"},"
                + "\"routeplan/api/net/route/popup/routePlan\":{}}");
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "【示例导航】路线分享(R123)，打开App查看"));
        launch(HomeActivity.class);
        idleFor(300);
        assertEquals("【示例导航】路线分享(R123)，打开App查看",
                requests("routeplan/api/net/route/popup/home").get(0).params.get("clipboardContent").getAsString());

        Activity dialog = follow();
        assertTrue(dialog instanceof ShareDialogActivity);
        // The dialog asks for the track point with the popup's otherParam as routeCode.
        assertEquals("R123", requests("api/hdd/backend/routeShare/getTrackPoint").get(0).params.get("routeCode").getAsString());
        // The right button starts TravelQueryActivity with a TripBean for travel t1 and finishes
        // the dialog.
        click(dialog.findViewById(R.id.btn_right));
        Intent track = startedActivities().get(0);
        assertTrue(track.getComponent().getClassName().endsWith("TravelQueryActivity"));
        assertEquals("t1", ((TripBean) track.getSerializableExtra("model")).getTravelId());
        assertTrue(dialog.isFinishing());
    }
}
