/*
 * Drives Home to its keep-alive reminder and then through the guide screen. The test first sets
 * the vendor, marks the app as not first run, logs in, grants location with GPS on, and seeds a
 * default vehicle, so tapping the end address reaches the reminder. It then checks the vendor
 * section of the guide, the battery settings intent, the confirm dialog after back, and the
 * permission flag saved in AppCache.
 */
package com.evlavio.haodaoda.common.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

public class PermissionActivityTest extends AppTest {

    /** Home's reminder opens the keep-alive guide for this phone's vendor; back asks whether all is set. */
    @Test
    public void keepAliveGuideFromHomeReminder() {
        // The manufacturer set here selects the ll_xiaomi section that is checked below.
        ShadowBuild.setManufacturer("Xiaomi");
        AppCache.setFirst(app, false);
        login();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Announces the location grant the way the splash does, so Home can use the location.
        new PermissionUtil().isGrantLocation(app);
        server.seedJson("{\"api/hdd/vehicle/v2/user/vehicle/default/get\":{\"id\":\"7\",\"vehicleNo\":\"津A12345\"}}");
        HomeActivity home = launch(HomeActivity.class);
        // Runs ten seconds of Home's timed main-looper work before the tap.
        idleFor(10000);
        click(home.findViewById(com.evlavio.haodaoda.main.R.id.tv_end_address));
        View reminder = latestDialog().getWindow().getDecorView();
        assertNotNull(withText(reminder, "为防止后台运行时导航失败，建议您按照提示开启相应的权限"));
        click(withText(reminder, "去设置"));
        Activity guide = follow();
        assertTrue(guide instanceof PermissionActivity);
        assertTrue(guide.findViewById(R.id.ll_xiaomi).isShown());
        assertTrue(texts(guide.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("选择【无限制】")));

        click(withText(guide, "已开启电池优化，点击关闭"));
        // The battery request names this app's package as its data URI.
        Intent battery = startedActivities().get(0);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals("package:" + app.getPackageName(), battery.getDataString());

        // Back finishes the guide, but the confirm dialog shows only after a delay, hence
        // idleFor(500).
        guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(guide.isFinishing());
        idleFor(500);
        View confirm = latestDialog().getWindow().getDecorView();
        assertNotNull(withText(confirm, "请您确认是否已打开相关所有权限？"));
        click(withText(confirm, "已设置"));
        // Confirming with "已设置" saves the permission flag as true.
        assertTrue(AppCache.getPermission(app));
    }
}
