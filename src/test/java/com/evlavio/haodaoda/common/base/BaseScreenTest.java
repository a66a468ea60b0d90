/*
 * Checks two behaviours that screens built on the common base share: an error notice that retries
 * when tapped, and EventBus registration for the activity's lifetime. UseRecordActivity is
 * launched with a car but no login, so its first request fails, and it is tapped again after
 * logging in. CollectActivity is driven through its own controller, so the test can destroy it and
 * check that it unregistered.
 */
package com.evlavio.haodaoda.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evlavio.account.ui.collect.CollectActivity;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.main.ui.use.UseRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What every screen rests on: the error notice and its retry, and the EventBus registration. */
public class BaseScreenTest extends AppTest {

    @Test
    public void failedLoadShowsTheErrorAndATapRetries() {
        CarInfo car = new CarInfo();
        car.setVehicleId("7");
        // No login has been seeded yet, so the travel request fails and the server's message is
        // shown with the retry hint.
        UseRecordActivity record = launch(UseRecordActivity.class,
                new Intent(app, UseRecordActivity.class).putExtra("car_model", car));
        View notice = withText(record, "登录已失效，请重新登录\n点击重试");
        assertNotNull("the server's message is shown over the content", notice);

        // Logging in before the tap lets the retry succeed. The server has no trips, so the empty
        // notice replaces the error.
        login();
        click(notice);
        // Two requests: one at launch and one from the retry tap.
        assertEquals(2, requests("routeplan/api/route/vehicleTravel").size());
        assertNull(withText(record, "登录已失效，请重新登录\n点击重试"));
        assertNotNull("an empty answer shows the empty notice", withText(record, "暂无数据\n点击重试"));
    }

    @Test
    public void screensThatAskForEventsHoldThemUntilDestroyed() {
        login();
        // Built here instead of with launch, so the test holds the controller and drives pause,
        // stop and destroy itself.
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class).setup();
        CollectActivity collect = controller.get();
        assertTrue(EventBus.getDefault().isRegistered(collect));
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(collect));
    }
}
