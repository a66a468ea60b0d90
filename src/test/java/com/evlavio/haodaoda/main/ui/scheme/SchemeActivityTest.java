package com.evlavio.haodaoda.main.ui.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.login.ui.login.LoginActivity;
import com.evlavio.haodaoda.main.ui.guide.TrackGuideActivity;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.haodaoda.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class SchemeActivityTest extends AppTest {

    /**
     * Builds a VIEW intent for the link with the given query, targeted at SplashActivity as a link
     * from outside would arrive.
     */
    private Activity openLink(String query) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hddtruck://open?" + query));
        link.setClass(app, SplashActivity.class);
        return launch(SplashActivity.class, link);
    }

    /**
     * Clicks the view in the dialog's window whose text matches, e.g. the 确定 button.
     */
    private static void press(Dialog dialog, String text) {
        withText(dialog.getWindow().getDecorView(), text).performClick();
    }

    @Test
    public void linkWhileRunningCollectsTheTrack() {
        AppCache.setFirst(app, false);
        login();
        launch(HomeActivity.class);
        // The result is dropped here, so the assertions after it look only at what the link
        // starts.
        startedActivities();
        // actionType 0 on a running app: the scheme screen receives travelId as model_id and, once
        // the dialog is confirmed, posts it to trackCollection and finishes.
        openLink("actionType=0&travelId=55");
        Activity scheme = follow();
        assertTrue(scheme instanceof SchemeActivity);
        assertEquals("55", scheme.getIntent().getStringExtra("model_id"));
        Dialog dialog = latestDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), "确定收藏该轨迹？"));
        press(dialog, "确定");
        idle();
        assertEquals("55", requests("api/hdd/trackCollection/v1/add").get(0).params.get("travelId").getAsString());
        assertTrue(scheme.isFinishing());
    }

    @Test
    public void coldLinkOpensHomeThenStartsTrackGuide() {
        AppCache.setFirst(app, false);
        login();
        openLink("actionType=1&travelId=56");
        // 3000 ms lets the splash screen move on; startedActivities lists newest first.
        idleFor(3000);
        // newest first: Home, then the scheme screen
        List<Intent> asked = startedActivities();
        assertEquals(HomeActivity.class.getName(), asked.get(1).getComponent().getClassName());
        Intent scheme = asked.get(0);
        assertEquals(SchemeActivity.class.getName(), scheme.getComponent().getClassName());
        assertEquals("1", scheme.getStringExtra("from_type"));
        launch(SchemeActivity.class, scheme);
        // Confirming with from_type "1" and actionType 1 starts TrackGuideActivity with model_id
        // "56" and driver_type 1.
        press(latestDialog(), "确定");
        Intent guide = startedActivities().get(0);
        assertEquals(TrackGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("56", guide.getStringExtra("model_id"));
        assertEquals(1, guide.getIntExtra("driver_type", 0));
    }

    @Test
    public void loggedOutLinkAsksForLoginThenOffersAgain() {
        Intent intent = new Intent(app, SchemeActivity.class).putExtra("model_id", "57").putExtra("from_type", "0");
        ActivityController<SchemeActivity> scheme = Robolectric.buildActivity(SchemeActivity.class, intent).setup();
        idle();
        assertEquals(LoginActivity.class.getName(), startedActivities().get(0).getComponent().getClassName());
        // While logged out no collection dialog is showing; only the login screen is started.
        assertTrue(latestDialog() == null || !latestDialog().isShowing());
        // Pause then resume stands in for leaving and coming back from login; the dialog is
        // offered only after login succeeds.
        scheme.pause();
        login();
        scheme.resume(); // back from the login screen
        idle();
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "确定收藏该轨迹？"));
        scheme.pause().stop().destroy();
    }

    @Test
    public void loginLeftWithoutSigningInClosesTheLink() {
        Intent intent = new Intent(app, SchemeActivity.class).putExtra("model_id", "57").putExtra("from_type", "0");
        ActivityController<SchemeActivity> scheme = Robolectric.buildActivity(SchemeActivity.class, intent).setup();
        idle();
        assertEquals(1, startedActivities().size());
        scheme.pause();
        // Resuming while still logged out starts nothing new and finishes the scheme screen.
        scheme.resume(); // back from the login screen, still logged out
        idle();
        assertTrue(startedActivities().isEmpty());
        assertTrue(scheme.get().isFinishing());
    }
}
