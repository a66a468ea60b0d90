/*
 * Covers the popup the home screen asks POPUP for on opening. The cases are a share code copied to
 * the clipboard, plain copied text, a popup limited to a number of showings, and the
 * unfinished-trip popup whose buttons continue or end the trip. popupView returns the latest
 * dialog's decor view only while that dialog is showing, so null means no popup is up. UNFINISHED
 * holds the unfinished-trip answer that both trip tests seed.
 */
package com.evlavio.haodaoda.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.haodaoda.main.ui.navi.NavigationActivity;
import com.evlavio.haodaoda.ui.SplashActivity;
import com.evlavio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class HomePopupTest extends AppTest {

    private static final String POPUP = "routeplan/api/net/route/popup/home";
    /**
     * displayType 3 with travelId 77 and two buttons: the left button 结束行程 ends the trip and the
     * right button 继续导航 continues it.
     */
    private static final String UNFINISHED = "{\"" + POPUP + "\":{\"id\":\"t1\",\"displayType\":3,\"travelId\":\"77\","
            + "\"title\":\"您有未完成的行程\",\"content\":\"是否继续？\",\"leftBtn\":\"结束行程\",\"rightBtn\":\"继续导航\"}}";

    private Activity openHome() {
        AppCache.setFirst(app, false);
        Activity home = launch(HomeActivity.class);
        idleFor(1000);
        return home;
    }

    private static View popupView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one is no longer showing, which is what
        // the assertNull check relies on.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    @Test
    public void copiedShareCodeOpensTheShareDialog() {
        login();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String code = "【示例导航】给你分享了一条路线(AB12CD)";
        clipboard.setPrimaryClip(ClipData.newPlainText("", code));
        server.seedJson("{\"" + POPUP + "\":{\"id\":\"s1\",\"otherParam\":\"2\"}}");
        openHome();
        // The clipboard text goes up unchanged as clipboardContent. The otherParam 2 answer must
        // open ShareDialogActivity with from_type "2", after which the clipboard is emptied.
        assertEquals(code, requests(POPUP).get(0).params.get("clipboardContent").getAsString());
        Intent share = startedActivities().get(0);
        assertEquals("com.evlavio.account.ui.share.ShareDialogActivity", share.getComponent().getClassName());
        assertEquals("2", share.getStringExtra("from_type"));
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void otherCopiedTextStaysOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "明天八点装货"));
        openHome();
        // Plain text is still sent in the single popup request. No popup is seeded, and the text
        // stays on the clipboard.
        assertEquals(1, requests(POPUP).size());
        assertEquals("明天八点装货", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void limitedPopupCountsDownItsShowings() {
        server.seedJson("{\"" + POPUP + "\":{\"id\":\"a1\",\"displayType\":2,\"showTime\":2,\"title\":\"新春活动\","
                + "\"rightBtn\":\"去看看\",\"rightBtnColor\":\"蓝\",\"jumpUrl\":\"https://h5.test/spring\",\"showClose\":true}}");
        // showTime 2 allows two showings. The first is closed with im_close and the second with
        // its button. The third opening shows nothing but still asks, which makes three requests.
        openHome();
        assertNotNull(withText(popupView(), "新春活动"));
        popupView().findViewById(com.evlavio.haodaoda.main.R.id.im_close).performClick();
        openHome();
        assertNotNull(withText(popupView(), "新春活动"));
        click(withText(popupView(), "去看看"));
        assertEquals("https://h5.test/spring", startedActivities().get(0).getStringExtra("url"));
        openHome();
        assertNull("shown twice already", popupView());
        assertEquals(3, requests(POPUP).size());
    }

    @Test
    public void unfinishedTripContinuesIntoNavigation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login();
        AppCache.setFirst(app, false);
        server.seedJson(UNFINISHED);
        server.seedJson("{\"routeplan/api/net/route/v2/continue\":{\"travelId\":\"77\","
                + "\"startCoordinate\":\"116.39747,39.908823\",\"endCoordinate\":\"117.7,39.0\"}}");
        // Starts from the launcher intent through SplashActivity. Three seconds lets the splash
        // hand over, and follow then picks up the home screen.
        launch(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        idleFor(3000);
        follow();
        idleFor(10000); // the home map takes positions from the next 10 s location scan
        assertNotNull(withText(popupView(), "您有未完成的行程"));
        click(withText(popupView(), "继续导航"));
        idleFor(1000);
        StubServer.Received asked = requests("routeplan/api/net/route/v2/continue").get(0);
        assertEquals("77", asked.params.get("travelId").getAsString());
        // The continue request carries travelId 77 and the current position, as
        // longitude,latitude, from the located fix.
        assertEquals("116.39747,39.908823", asked.params.get("currentCoordinate").getAsString());
        Intent navigation = startedActivities().get(0);
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        assertEquals("77", ((NaviBean) navigation.getSerializableExtra("model")).getTravelId());
    }

    @Test
    public void endingATripWaitsForTheFirstFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login();
        server.seedJson(UNFINISHED);
        openHome();
        // btn_left is the 结束行程 button of the unfinished-trip popup.
        popupView().findViewById(com.evlavio.haodaoda.main.R.id.btn_left).performClick();
        // no position yet: asked for, and the choice is carried out when it comes
        List<StubServer.Received> over = requests("routeplan/api/net/route/v2/over");
        assertTrue(over.isEmpty());
        // One idle lets the pending position arrive. The over request must then carry travelId 77,
        // overType 3 and the located place's address as endName.
        idle();
        over = requests("routeplan/api/net/route/v2/over");
        assertEquals(1, over.size());
        assertEquals("77", over.get(0).params.get("travelId").getAsString());
        assertEquals("3", over.get(0).params.get("overType").getAsString());
        assertEquals("北京市东城区东长安街", over.get(0).params.get("endName").getAsString());
    }
}
