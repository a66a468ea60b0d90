/*
 * Covers SplashActivity's start paths. On first run it shows an agreement sheet with two linked
 * terms. Cancel exits the process with status 0. Agree fetches the splash-ad config, saves the
 * device, clears the first-run flag and goes to Home. On later runs it asks for the ad config
 * once. With no ad it goes to HomeActivity after 2000 ms; with an ad it shows the ad with the ad's
 * own countdown and opens the ad's target on tap. A signature link logs in unless the same
 * signature is already stored, and a push payload opens its target along with Home. An expired
 * token sends Home to the single-task LoginActivity and clears the stored token.
 */
package com.evlavio.haodaoda.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.account.ui.wallet.WalletActivity;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.R;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.widget.SplashView;
import com.evlavio.haodaoda.login.ui.login.LoginActivity;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.stub.server.StubServer;
import com.google.gson.JsonObject;

import java.io.File;
import java.security.Permission;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class SplashActivityTest extends AppTest {

    /** System.exit as a test sees it: the status, instead of the end of the JVM. */
    private static class ExitTrapped extends SecurityException {
        final int status;

        ExitTrapped(int status) {
            this.status = status;
            }
    }

    /**
     * Splash-ad config endpoint. Requests carry a keys list and a source, and the seeded reply
     * lists ads under the same key.
     */
    private static final String CONFIGS = "operation/v1/application/kaiping/configs";

    /** The classes of the activities asked to start so far, latest first. */
    private List<String> started() {
        // Mapping the start intents to class names lets a single list equality check both which
        // screens started and how many times.
        return startedActivities().stream().map(i -> i.getComponent().getClassName()).collect(Collectors.toList());
    }

    private SplashActivity nextLaunch(Intent intent) {
        // Marks the first run as over, so the agreement sheet is skipped and the launch goes on to
        // the ad or to Home.
        AppCache.setFirst(app, false);
        return launch(SplashActivity.class, intent);
    }

    private SplashActivity firstLaunch() {
        // Leaves the first-run flag as it is, so the agreement sheet shows, and launches with the
        // intent the package manager gives for the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launcher);
        return launch(SplashActivity.class, launcher);
    }

    @Test
    public void firstRunShowsAgreementWithBothLinks() {
        SplashActivity splash = firstLaunch();
        TextView content = splash.findViewById(R.id.tv_content);
        assertTrue(content.isShown());
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans, terms first and privacy second; each one's text is cut out
        // by its span start and end.
        assertEquals(2, links.length);
        assertEquals("《服务条款》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私协议》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        assertNotNull(withText(splash, "同意"));
    }

    @Test
    public void cancelEndsTheApp() {
        SplashActivity splash = firstLaunch();
        SecurityManager before = System.getSecurityManager();
        // The replacement manager allows every permission check so the test runs as before, and
        // turns only an exit into ExitTrapped, which unwinds to the catch below with the status.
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
            withText(splash, "取消").performClick();
            fail("取消 should end the process");
        } catch (ExitTrapped exit) {
            assertEquals(0, exit.status);
        } finally {
            // Restored in finally, so the trap does not outlive this test even when an assertion
            // fails.
            System.setSecurityManager(before);
        }
        // The exit was stopped by the trap, yet the activity is already finishing, so finishing
        // happens before exit is called.
        assertTrue("the app's activities are finished", splash.isFinishing());
    }

    @Test
    public void agreeAsksSplashConfigSavesDeviceAndGoesHome() {
        SplashActivity splash = firstLaunch();
        click(withText(splash, "同意"));
        JsonObject config = requests(CONFIGS).get(0).params;
        // keys goes out as a JSON array, compared through its text form.
        assertEquals("[\"kaiping\"]", config.get("keys").toString());
        assertEquals("hddTruck", config.get("source").getAsString());
        JsonObject device = requests("api/hdd/operation/v1/client/device/save").get(0).params;
        assertEquals("hdd_driver", device.get("product").getAsString());
        assertEquals("1.0.0", device.get("appVersion").getAsString());
        assertFalse("the sheet is not shown again", AppCache.isFirst(app));
        // Home starts only after the 2000 ms splash delay has passed.
        idleFor(2000);
        assertEquals(List.of(HomeActivity.class.getName()), started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdShowsAndItsTapOpensHomeAndItsTarget() throws InterruptedException {
        // Uses a real image from the app's resources, by absolute path, as the ad, so the image
        // loader reads an actual file.
        String image = new File("src/main/res/mipmap/main_pic1.png").getAbsolutePath();
        server.seedJson("{\"" + CONFIGS + "\":{\"kaiping\":[{\"image\":\"" + image
                + "\",\"jumpUrl\":\"/account/WalletActivity\",\"openWay\":1,\"showTime\":5}]}}");
        SplashActivity splash = nextLaunch(new Intent(app, SplashActivity.class));
        ViewGroup content = splash.findViewById(android.R.id.content);
        SplashView splashView = (SplashView) content.getChildAt(content.getChildCount() - 1);
        ImageView ad = (ImageView) splashView.getChildAt(0);
        // Waits up to 100 rounds of 50 ms, about 5 s, for the image. Idling each round applies
        // whatever the loader has posted to the main thread.
        for (int i = 0; i < 100 && ad.getDrawable() == null; i++) {
            Thread.sleep(50); // the image loads on its own threads
            idle();
        }
        assertNotNull("the ad image is shown", ad.getDrawable());
        // showTime 5 from the config becomes the 5s in the skip label.
        assertNotNull("the countdown is the ad's own", withText(splash, "跳过 5s"));
        click(ad);
        // Tapping the ad starts the target named by its jumpUrl as well as Home, and the splash
        // finishes.
        assertEquals(List.of(WalletActivity.class.getName(), HomeActivity.class.getName()), started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutSplashAdGoesHomeAfterTwoSeconds() {
        SplashActivity splash = nextLaunch(new Intent(app, SplashActivity.class));
        assertEquals(1, requests(CONFIGS).size());
        // Nothing has started at 1900 ms, and Home has started at 2000 ms, which pins the delay to
        // that last 100 ms step.
        idleFor(1900);
        assertTrue(started().isEmpty());
        idleFor(100);
        assertEquals(List.of(HomeActivity.class.getName()), started());
    }

    private Intent signatureLink(String signature) {
        // A thirdPartLogin link that carries the signature to log in with.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hddtruck://app?actionType=thirdPartLogin&signature=" + signature));
        // Checks that the manifest's filter for this link resolves to SplashActivity before the
        // explicit class is set for launching.
        assertEquals("the manifest sends the link to the splash", SplashActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        return link.setClassName(app, SplashActivity.class.getName());
    }

    @Test
    public void linkWhileRunningOpensHomeOnce() {
        login();
        AppCache.setFirst(app, false);
        launch(HomeActivity.class);
        // Called for its effect of taking the starts recorded so far, so that the check below
        // counts only what the link causes.
        startedActivities();
        nextLaunch(new Intent(Intent.ACTION_VIEW, Uri.parse("hddtruck://app")).setClass(app, SplashActivity.class));
        // After 3000 ms, more than the 2000 ms splash delay, Home must have been asked for exactly
        // once.
        idleFor(3000);
        assertEquals(List.of(HomeActivity.class.getName()), started());
    }

    @Test
    public void signatureLinkLogsIn() {
        // Seeds a user whose signature is S1. Logging in gives that user record a token, which the
        // app must store together with the user id "5".
        server.seedJson("{\"" + StubServer.USERS + "\":[{\"id\":\"5\",\"mobile\":\"13900000000\",\"signature\":\"S1\"}]}");
        nextLaunch(signatureLink("S1"));
        assertEquals("S1", requests("account/v1/signature/login").get(0).params.get("signature").getAsString());
        String token = server.get(StubServer.USERS).getAsJsonArray().get(0).getAsJsonObject().get("token").getAsString();
        assertEquals(token, AppCache.getUserToken(app));
        assertEquals("5", AppCache.getUserId());
        idleFor(2000);
        assertEquals(List.of(HomeActivity.class.getName()), started());
    }

    @Test
    public void sameSignatureTwiceLogsInOnce() {
        // The stored signature equals the link's, so no login request is made.
        AppCache.setSignature(app, "S1");
        nextLaunch(signatureLink("S1"));
        assertTrue(requests("account/v1/signature/login").isEmpty());
    }

    @Test
    public void pushPayloadOpensHomeAndWallet() {
        // Payload item 41 opens the wallet with type 1, the same routing as a notification tap,
        // and Home is started as well.
        nextLaunch(new Intent(app, SplashActivity.class).putExtra("payload", "{\"item\":41}"));
        List<Intent> intents = startedActivities();
        assertEquals(WalletActivity.class.getName(), intents.get(0).getComponent().getClassName());
        assertEquals(1, intents.get(0).getIntExtra("type", 0));
        assertEquals(HomeActivity.class.getName(), intents.get(1).getComponent().getClassName());
    }

    @Test
    public void expiredTokenLeadsToLogin() throws Exception {
        // A stored token and user id make the splash go to Home as if logged in. Home's requests
        // then come back unauthorized.
        AppCache.saveUserToken(app, "expired");
        AppCache.saveUserId(app, "1");
        nextLaunch(new Intent(app, SplashActivity.class));
        idleFor(2000);
        assertEquals(HomeActivity.class, follow().getClass());
        idle();
        // many 401s raise one event; Home, its map tab and its Mine tab each ask for login, and
        // the manifest keeps that one screen
        assertEquals(Collections.nCopies(3, LoginActivity.class.getName()), started());
        // The manifest's single-task launch mode is what keeps the three login starts on one
        // screen.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                app.getPackageManager().getActivityInfo(new ComponentName(app, LoginActivity.class), 0).launchMode);
        assertEquals("the expired login is cleared", "", AppCache.getUserToken(app));
    }
}
