/*
 * Seeds an upgrade answer with version 9.9.9 and the given forced flag, launches Home, and counts
 * the UpgradeDialogs shown. When the offer is optional and put off, the time is saved, so a later
 * tab change asks the server again but shows nothing new. When it is forced, the dialog has no
 * put-off choice, ignores back, and is shown again on a tab change.
 */
package com.evlavio.haodaoda.common.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The upgrade check Home makes on start and on every tab change. */
public class UpgradeDialogTest extends AppTest {

    /**
     * Not first run, so Home goes straight to its start checks. The download URL points at the
     * stub server.
     */
    private HomeActivity home(boolean forced) {
        AppCache.setFirst(app, false);
        server.seedJson("{\"operation/v1/application/upgrade\":{\"applicationVersion\":\"9.9.9\",\"applicationForceUpgrade\":"
                + forced + ",\"applicationUpgradeDesc\":\"修复问题\",\"downloadUrl\":\"" + server.url() + "hdd.apk\"}}");
        return launch(HomeActivity.class);
    }

    /**
     * Counts every UpgradeDialog shown during the test, including ones already closed.
     */
    private static long upgradeDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpgradeDialog).count();
    }

    @Test
    public void optionalUpgradePutOffIsNotOfferedAgainTheSameDay() {
        HomeActivity home = home(false);
        // The first check sends "vehicleInfo" as mobileBrand.
        assertEquals("vehicleInfo", requests("operation/v1/application/upgrade").get(0).params.get("mobileBrand").getAsString());
        Dialog offered = latestDialog();
        assertTrue(offered instanceof UpgradeDialog && offered.isShowing());
        click(withText(offered.getWindow().getDecorView(), "以后再说"));
        assertFalse(offered.isShowing());
        // Putting the offer off stores a time above 0.
        assertTrue(AppCache.upgradeTime(app) > 0);

        RadioGroup tabs = home.findViewById(com.evlavio.haodaoda.main.R.id.rg_main);
        tabs.check(tabs.getChildAt(2).getId());
        idle();
        // The tab change asks the server again, yet the count stays at the single first dialog.
        assertTrue(requests("operation/v1/application/upgrade").size() > 1);
        assertEquals(1, upgradeDialogs());
    }

    @Test
    public void forcedUpgradeHasNoWayOutAndComesBack() {
        HomeActivity home = home(true);
        Dialog offered = latestDialog();
        assertFalse(texts(offered.getWindow().getDecorView()).contains("以后再说"));
        // Down and up are both sent so the dialog sees a full back press.
        offered.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        offered.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(offered.isShowing());

        RadioGroup tabs = home.findViewById(com.evlavio.haodaoda.main.R.id.rg_main);
        tabs.check(tabs.getChildAt(1).getId());
        idle();
        // The tab change shows the forced offer a second time.
        assertTrue(upgradeDialogs() > 1);
    }
}
