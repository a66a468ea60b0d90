/*
 * Covers the settings screen opened from the Mine tab's gear icon. It checks the version labels,
 * the about and push screens, cache clearing, the three outcomes of the manual upgrade check, and
 * logout and account closing. seedVersion points the upgrade answer's download URL at the fake
 * server, so the download can be observed as a request. settings stores the home activity so tests
 * can inspect the Mine tab after settings finishes.
 */
package com.evlavio.account.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.account.ui.about.AboutUsActivity;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.upgrade.UpgradeDialog;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.king.app.updater.service.DownloadService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings, with the manual upgrade check, reached from the Mine tab. */
public class SettingActivityTest extends MineTabTestBase {

    private HomeActivity home;

    /**
     * Opens the Mine tab, keeps it in home, then opens settings through the gear icon.
     */
    private SettingActivity settings() {
        home = mineTab();
        return (SettingActivity) open(home.findViewById(R.id.im_setting));
    }

    /**
     * Seeds the upgrade answer; the downloadUrl is on the fake server so the package GET is
     * recorded like any API call.
     */
    private void seedVersion(String version, boolean forced) {
        server.seedJson("{\"operation/v1/application/upgrade\":{\"applicationVersion\":\"" + version + "\",\"applicationForceUpgrade\":"
                + forced + ",\"applicationUpgradeDesc\":\"修复问题\",\"downloadUrl\":\"" + server.url() + "hdd-9.9.9.apk\"}}");
    }

    @Test
    public void aboutPushAndClearCache() throws IOException {
        login();
        SettingActivity settings = settings();
        // 1.0.0 is the app's version as these tests see it; the about screen shows it with a V
        // prefix.
        assertTrue(texts(settings.getWindow().getDecorView()).contains("1.0.0"));
        assertTrue(texts(((AboutUsActivity) open(settings.findViewById(R.id.view_about_us))).getWindow().getDecorView()).contains("V1.0.0"));
        assertTrue(open(settings.findViewById(R.id.view_push)) instanceof PushSettingActivity);

        // A 4096-byte file in a cache subdirectory; clearing must delete it, and after two idle
        // seconds the label must read 0K.
        File cached = new File(app.getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        click(settings.findViewById(R.id.view_clear_cache));
        assertFalse(cached.exists());
        idleFor(2000);
        assertTrue(texts(settings.findViewById(R.id.view_clear_cache)).contains("0K"));
    }

    @Test
    public void newerVersionOffersTheDownloadOfTheServersPackage() throws InterruptedException {
        seedVersion("9.9.9", false);
        SettingActivity settings = settings();
        // A real DownloadService is built and bound, so the updater's bindService reaches a
        // working service.
        DownloadService downloader = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), downloader.onBind(new Intent()));
        click(settings.findViewById(R.id.view_update));
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof UpgradeDialog);
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(java.util.List.of("V9.9.9", "修复问题", "以后再说")));

        click(withText(dialog.getWindow().getDecorView(), "立即更新"));
        assertEquals(View.VISIBLE, dialog.findViewById(com.evlavio.haodaoda.common.R.id.rl_progressBar).getVisibility());
        // The download runs off the main thread, so the test polls up to 100 times at 50 ms, about
        // 5 seconds, for the GET, and again for the dialog to close, idling the main looper each
        // turn.
        for (int i = 0; i < 100 && requests("hdd-9.9.9.apk").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("GET", requests("hdd-9.9.9.apk").get(0).method);
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse("a finished download closes the dialog", dialog.isShowing());
    }

    @Test
    public void forcedVersionCannotBePutOff() {
        seedVersion("1.0.1", true);
        click(settings().findViewById(R.id.view_update));
        Dialog dialog = latestDialog();
        // A forced upgrade offers no 以后再说, and a full back-key press must leave the dialog
        // showing.
        assertFalse(texts(dialog.getWindow().getDecorView()).contains("以后再说"));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void sameVersionIsReportedLatest() {
        seedVersion("1.0.0", false);
        click(settings().findViewById(R.id.view_update));
        // Seeding the installed version 1.0.0 gives the already-latest message instead of a
        // dialog.
        assertEquals("1.0.0 已是最新版本", dialogTexts().get(0));
    }

    @Test
    public void logoutAndCloseResetTheMineTab() {
        login();
        SettingActivity settings = settings();
        // Logout clears the token to an empty string, finishes settings, turns the Mine tab back
        // to 登录/注册, and never calls the closing endpoint.
        click(settings.findViewById(R.id.tv_account_logout));
        click(withText(latestDialog().getWindow().getDecorView(), "退出"));
        assertTrue(settings.isFinishing());
        assertEquals("", AppCache.getUserToken(app));
        assertTrue(texts(home.findViewById(R.id.ll_popup)).contains("登录/注册"));
        assertTrue(requests("api/hdd/account/v1/user/closing").isEmpty());

        login();
        settings = (SettingActivity) open(home.findViewById(R.id.im_setting));
        click(settings.findViewById(R.id.tv_account_close));
        // a slow network: the account stays logged in until the server has closed it
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        click(withText(latestDialog().getWindow().getDecorView(), "注销"));
        // Until the held network work runs, the token is still TOKEN and settings stay open.
        assertEquals(TOKEN, AppCache.getUserToken(app));
        assertFalse(settings.isFinishing());
        // triggerActions runs the held closing request, and idle delivers its result to the main
        // thread.
        network.triggerActions();
        idle();
        assertEquals(1, requests("api/hdd/account/v1/user/closing").size());
        assertEquals("", AppCache.getUserToken(app));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void loggedOutSettingsHideLogoutAndClose() {
        // With no login, both account buttons are hidden.
        SettingActivity settings = settings();
        assertFalse(settings.findViewById(R.id.tv_account_logout).isShown());
        assertFalse(settings.findViewById(R.id.tv_account_close).isShown());
    }
}
