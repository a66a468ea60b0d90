/*
 * Drives the home screen through a Robolectric-run app: a start from the splash screen, tab
 * switches, the back key, and a network that is lost and then regained. Each check uses the
 * requests the server recorded or what the screen shows. Each test launches its own activity. The
 * helpers page, back and network read the pager's current fragment, send a back key, and push a
 * connectivity change to every registered callback. backOnceWarnsTwiceEndsTheApp installs its own
 * security manager only around the second press, and its finally block always restores the earlier
 * one.
 */
package com.evlavio.haodaoda.main.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.evlavio.account.ui.fragment.AccountFragment;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.fragment.HomeFragment;
import com.evlavio.haodaoda.ui.SplashActivity;
import com.evlavio.nearby.ui.home.NearByFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

public class HomeActivityTest extends AppTest {

    /**
     * Request path of the version check; tabsSwitchPagesAndRecheckTheVersion expects exactly one
     * more of these per tab click.
     */
    private static final String UPGRADE = "operation/v1/application/upgrade";

    /** System.exit as a test sees it: the status, instead of the end of the JVM. */
    private static class ExitTrapped extends SecurityException {
        /**
         * Status that System.exit was called with, read by the test after the catch.
         */
        final int status;

        ExitTrapped(int status) {
            this.status = status;
        }
    }

    /**
     * Asks the pager's adapter for the item at the current position, so the tests can tell which
     * fragment class a tab switch left on screen.
     */
    private Object page(Activity home) {
        ViewPager pager = home.findViewById(R.id.mVp_home);
        return pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    @Test
    public void splashOpensHomeOnTheHomeTab() {
        // The first flag is cleared before the splash runs; the test then expects the splash to
        // end on HomeActivity.
        AppCache.setFirst(app, false);
        launch(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Advances the looper clock three seconds, so anything the splash schedules within that
        // time has run before follow() is asked for the next screen.
        idleFor(3000);
        Activity home = follow();
        assertTrue(home instanceof HomeActivity);
        assertTrue(page(home) instanceof HomeFragment);
        assertNotNull(withText(home, "你要去哪儿？"));
        // Exactly one statistics request is expected from this launch.
        assertEquals(1, requests("api/hdd/operation/v1/application/statistics").size());
    }

    @Test
    public void tabsSwitchPagesAndRecheckTheVersion() {
        Activity home = launch(HomeActivity.class);
        RadioGroup tabs = home.findViewById(R.id.rg_main);
        // Counted before the clicks, because the launch itself may already have sent version
        // checks; the three tab clicks must add exactly three.
        int asked = requests(UPGRADE).size();
        click(withText(tabs, "附近"));
        assertTrue(page(home) instanceof NearByFragment);
        click(withText(tabs, "我的"));
        assertTrue(page(home) instanceof AccountFragment);
        click(withText(tabs, "首页"));
        assertTrue(page(home) instanceof HomeFragment);
        assertEquals(asked + 3, requests(UPGRADE).size());
    }

    private static void back(Activity activity) {
        // Only ACTION_DOWN is sent; the test relies on that alone producing both the warning and
        // the exit.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backOnceWarnsTwiceEndsTheApp() {
        Activity home = launch(HomeActivity.class);
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
        // The current manager is kept so the finally block can put it back; if none was set, this
        // is null and restoring null removes the test's manager.
        SecurityManager before = System.getSecurityManager();
        // checkPermission is a no-op so installing this manager blocks nothing else; only
        // checkExit acts, turning System.exit into an ExitTrapped that carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }
        });
        try {
            // No clock advance happens between the presses, so this one lands inside the
            // two-second window the fail message names.
            back(home);
            fail("a second back within 2 s should end the process");
        } catch (ExitTrapped exit) {
            // The exit must be made with status 0.
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(before);
        }
        // The activity must also be finishing, checked after the original manager is back.
        assertTrue(home.isFinishing());
    }

    /** The network goes away or comes back, as the system tells the app's watch. */
    private static void network(ConnectivityManager cm, NetworkInfo info) {
        // The shadow's active network is set first, so any callback that reads it sees the new
        // state; null stands for no network.
        shadowOf(cm).setActiveNetworkInfo(info);
        // onLost gets a null network when info is null; otherwise onAvailable gets the manager's
        // active network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (info == null) {
                callback.onLost(null);
            } else {
                callback.onAvailable(cm.getActiveNetwork());
            }
        }
    }

    @Test
    public void regainedNetworkReloadsHome() {
        AppCache.setFirst(app, false);
        launch(HomeActivity.class);
        String unread = "api/hdd/message/v1/message/checkIsRed";
        // Baseline of unread checks sent during the launch.
        int asked = requests(unread).size();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so it can be handed back as the regained network.
        NetworkInfo info = cm.getActiveNetworkInfo();
        network(cm, null);
        idle();
        // Losing the network must send no unread check; regaining it must then send exactly one.
        assertEquals(asked, requests(unread).size());
        network(cm, info);
        idle();
        assertEquals(asked + 1, requests(unread).size());
    }
}
