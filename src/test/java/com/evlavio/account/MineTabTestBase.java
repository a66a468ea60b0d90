package com.evlavio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.haodaoda.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Shared steps of the Mine-tab tests: Home's third tab, screens followed as a device hands them
 * over, and WeChat as seen from the app (an installed package, the requests sent to it, its answers).
 */
public abstract class MineTabTestBase extends AppTest {

    /** Home after the first run, on its Mine tab. */
    protected HomeActivity mineTab() {
        AppCache.setFirst(app, false);
        HomeActivity home = launch(HomeActivity.class);
        RadioGroup tabs = home.findViewById(com.evlavio.haodaoda.main.R.id.rg_main);
        tabs.check(tabs.getChildAt(2).getId());
        idle();
        startedActivities();
        return home;
    }

    /** Clicks (after the screens' 1 s double-tap guard) and starts the screen the app asked for. */
    protected Activity open(View view) {
        idleFor(1100);
        click(view);
        return follow();
    }

    /** Like follow(), with the intent parcelled as a device would (extras arrive as copies). */
    protected Activity followParcelled() {
        Intent next = shadowOf(app).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        shadowOf(app).getNextStartedActivity();
        return launch(activityClass(copy), copy);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** WeChat present on the device, so the SDK hands requests to it. */
    protected void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The last request the app handed to WeChat (its SDK bundle), or null. */
    protected Intent weChatRequest() {
        Intent found = null;
        for (Intent intent : startedActivities()) {
            if (intent.getComponent() != null && "com.tencent.mm".equals(intent.getComponent().getPackageName())) {
                found = intent;
            }
        }
        return found;
    }

    /** WeChat's answer to a payment, delivered to the app's callback screen. */
    protected WXPayEntryActivity weChatPayAnswers(int errCode) {
        try {
            // WeChat starts the callback screen by name, from outside the app
            if (!app.getPackageManager().getActivityInfo(new ComponentName(app, WXPayEntryActivity.class), 0).exported) {
                throw new AssertionError("WXPayEntryActivity not exported");
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        idle();
        return entry;
    }

    /** Picks a pay method in the pay sheet shown last. */
    protected void payWith(String method) {
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        click(withText(sheet.getContentView(), method));
    }

    /** Taps the membership card of this name in a card list. */
    protected void pickCard(Activity activity, String name) {
        View view = withText(activity, name);
        while (view.getId() != com.evlavio.account.R.id.rl_bg) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Taps a photo cell of the screen, picks 拍照 in the photo sheet and answers as the camera: a
     * photo in the file the app named.
     */
    protected void takePhoto(Activity screen, View cell) throws IOException {
        click(cell);
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(withText(sheet.getContentView(), "拍照"));
        IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        try (FileOutputStream out = new FileOutputStream(AppCache.getImageFile(app))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts of the dialog shown last. */
    protected static List<String> dialogTexts() {
        return texts(latestDialog().getWindow().getDecorView());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in, configures one tool tile (openWay 1: route path), taps it on the Mine tab and follows. */
    protected Activity openTool(String title, String path) {
        login();
        server.seedJson("{\"operation/v1/application/dynamic/configs\":{\"myTools\":[{\"title\":\"" + title
                + "\",\"jumpUrl\":\"" + path + "\",\"openWay\":1}]}}");
        HomeActivity home = mineTab();
        GridView grid = home.findViewById(R.id.view_accountBarTools);
        assertNotNull(withText(grid, title));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        return follow();
    }
}
