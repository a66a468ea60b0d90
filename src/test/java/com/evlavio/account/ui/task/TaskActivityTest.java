/*
 * Covers the my-tasks screen, with one in-progress and one finished dispatch task. openTasks
 * grants location permission, turns the GPS provider on or off, starts positioning, seeds both
 * task lists plus guide and track answers, and opens the screen. The tests then follow the guide
 * and track buttons, cover null answers, and check that the guide needs GPS.
 */
package com.evlavio.account.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TaskActivityTest extends MineTabTestBase {

    private static final String GUIDE = "routeplan/api/net/route/v2/trackGuide";

    /**
     * gps sets whether the GPS provider counts as enabled; the 600 ms idle lets both task lists
     * load before any tapping.
     */
    private Activity openTasks(boolean gps) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        new PermissionUtil().isGrantLocation(app);
        server.seedJson("{\"routeplan/myTask/progressMyDispatchTask\":{\"rows\":[{\"dispatchNo\":\"D100\",\"dispatchStatus\":\"执行中\",\"dispatchTime\":\"2024-05-01\"}]},"
                + "\"routeplan/myTask/finishMyDispatchTask\":{\"rows\":[{\"dispatchNo\":\"D050\",\"dispatchStatus\":\"已完成\",\"dispatchTime\":\"2024-04-01\"}]},"
                + "\"" + GUIDE + "\":{\"travelId\":\"D100\"},\"routeplan/api/net/route/driverTaskTrack\":{\"travelId\":\"D050\"}}");
        Activity tasks = openTool("我的任务", "/account/TaskActivity");
        idleFor(600);
        return tasks;
    }

    /** Guide to a task in progress; the track of a completed one. */
    @Test
    public void taskIsGuidedAndCompletedTrackShown() {
        Activity tasks = openTasks(true);
        // Tasks are fetched in pages of 10.
        assertEquals(10, requests("routeplan/myTask/progressMyDispatchTask").get(0).params.get("limit").getAsInt());
        click(withText(tasks, "轨迹引路"));
        assertEquals("D100", requests(GUIDE).get(0).params.get("travelId").getAsString());
        // The current coordinate is longitude first, then latitude, from the located fix.
        assertEquals("116.39747,39.908823", requests(GUIDE).get(0).params.get("currentCoordinate").getAsString());
        Intent guide = startedActivities().get(0);
        assertTrue(guide.getComponent().getClassName().endsWith("TrackGuideActivity"));
        // The guide screen is started with driver_type 5.
        assertEquals(5, guide.getIntExtra("driver_type", 0));

        // The finished task sits on the 已完成 tab; its track request goes by dispatchNo D050.
        click(withText(tasks, "已完成"));
        click(withText(tasks, "查看轨迹"));
        Activity track = follow();
        assertTrue(track instanceof TaskTrackActivity);
        assertEquals("D050", requests("routeplan/api/net/route/driverTaskTrack").get(0).params.get("dispatchNo").getAsString());
    }

    /** An empty answer to the guide or to the track still closes the loading. */
    @Test
    public void emptyGuideOrTrackClosesTheLoading() {
        Activity tasks = openTasks(true);
        // Reseeding both endpoints with null checks that each still makes exactly one request and
        // closes the loading dialog.
        server.seedJson("{\"" + GUIDE + "\":null,\"routeplan/api/net/route/driverTaskTrack\":null}");
        click(withText(tasks, "轨迹引路"));
        assertEquals(1, requests(GUIDE).size());
        assertFalse(latestDialog().isShowing());

        click(withText(tasks, "已完成"));
        click(withText(tasks, "查看轨迹"));
        // The track screen opens even when its answer is null.
        assertTrue(follow() instanceof TaskTrackActivity);
        assertEquals(1, requests("routeplan/api/net/route/driverTaskTrack").size());
        assertFalse(latestDialog().isShowing());
    }

    /** With GPS switched off the guide is not asked for. */
    @Test
    public void guideNeedsGps() {
        Activity tasks = openTasks(false);
        click(withText(tasks, "轨迹引路"));
        // With GPS off, tapping the guide shows this toast and no guide request is made.
        assertEquals("检测到您当前手机GPS定位功能暂未开启", ShadowToast.getTextOfLatestToast());
        assertTrue(requests(GUIDE).isEmpty());
    }
}
