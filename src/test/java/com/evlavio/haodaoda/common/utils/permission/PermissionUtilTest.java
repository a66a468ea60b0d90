/*
 * Robolectric tests of the app's runtime-permission flow, driven through real screens rather than
 * by calling the utility on its own, apart from one warm-up call. Each test launches an activity,
 * lets it raise a permission request, and then answers the latest request through answer, which
 * grants or denies every permission in it, feeds the results back to the activity and idles the
 * looper. The home helper prepares the server config whose checkGps flag makes Home ask for
 * location. The storage test follows a denial through the settings dialog and then a later grant.
 */
package com.evlavio.haodaoda.common.utils.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.account.ui.report.AddReportActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class PermissionUtilTest extends AppTest {

    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    /** Answers the system prompt the activity shows last. */
    private String[] answer(Activity activity, boolean grant) {
        // Only the most recent request is answered, so call this right after the prompt you mean
        // to answer and before anything raises another one.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant) {
            // The permissions are granted on the application shadow before the callback, so any
            // check the activity makes while handling the result sees them as held; on denial
            // nothing is granted.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer, so a mix of granted and denied is never
        // produced here.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        // Returns the requested array so callers can assert which permissions were asked for, and
        // in what order.
        return request.requestedPermissions;
    }

    /** Home as the server's config asks it to check the position (globalConfig.checkGps). */
    private HomeActivity home() {
        // The first-use flag, the enabled GPS provider and the seeded upgrade answer must all be
        // in place before launch, because Home reads them as it starts.
        AppCache.setFirst(app, false);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        server.seedJson("{\"operation/v1/application/upgrade\":{\"applicationVersion\":\"1.0.0\",\"globalConfig\":{\"checkGps\":true}}}");
        HomeActivity home = launch(HomeActivity.class);
        // Advances one second so the work Home starts after launch has run before the test looks
        // for the explanation popup.
        idleFor(1000);
        return home;
    }

    private static View explanation() {
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null both when no popup exists and when the latest one was dismissed, so
        // assertNull(explanation()) checks that answering the prompt closed the explanation.
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /** Home asks for the position with its explanation; the grant starts location. */
    @Test
    public void locationGrantStartsLocation() {
        HomeActivity home = home();
        View popup = explanation();
        assertNotNull(withText(popup, "定位使用说明"));
        // Fine location is requested before coarse, and the grant must lead to the position whose
        // latitude is checked next.
        assertArrayEquals(new String[]{FINE, Manifest.permission.ACCESS_COARSE_LOCATION}, answer(home, true));
        assertNull(explanation());
        // The latitude must match 39.908823 to within 1e-6, the same value the browser bridge test
        // expects.
        assertEquals(39.908823, BaseApplication.i().getLocation().getLatitude(), 1e-6);
    }

    /** The daily check on Home (explanation anchored on Home's base_view) asks for background location too. */
    @Test
    public void dailyHomeCheckAsksBackgroundLocation() {
        // With fine and coarse already held and isGrantLocation run once, Home's prompt asks only
        // for background location.
        shadowOf(app).grantPermissions(FINE, Manifest.permission.ACCESS_COARSE_LOCATION);
        new PermissionUtil().isGrantLocation(app); // as the splash screen does
        HomeActivity home = home();
        assertNotNull(withText(explanation(), "定位使用说明"));
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, answer(home, true));
        assertNull(explanation());
    }

    /** Denied once: the next ask goes to the settings dialog; granted there, the photo source opens and voice starts. */
    @Test
    public void deniedStorageGoesToSettings() {
        login();
        ReportTypeBean type = new ReportTypeBean();
        type.setType("1");
        type.setName("限高");
        Activity form = launch(AddReportActivity.class, new Intent(app, AddReportActivity.class).putExtra("model", type));
        View addPhoto = ((RecyclerView) form.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.fiv);
        click(addPhoto);
        click(withText(shadowOf(app).getLatestPopupWindow().getContentView(), "从相册选择"));
        // The first storage request is denied; the cache then records that this permission was
        // asked, and the request shows up as the system permission activity started for a result.
        answer(form, false);
        assertTrue(AppCache.getEverPermission(app, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(form).getNextStartedActivityForResult().intent.getAction());
        // Nothing else is queued, so the denial started no second activity.
        assertNull(shadowOf(form).getNextStartedActivityForResult());

        // The second tap meets a remembered denial, so a dialog offering the app's settings page
        // appears instead of a system prompt.
        click(addPhoto);
        click(withText(shadowOf(app).getLatestPopupWindow().getContentView(), "从相册选择"));
        View settings = latestDialog().getWindow().getDecorView();
        assertNotNull(withText(settings, "[存储] 权限被拒绝，请手动开启"));
        click(withText(settings, "去设置"));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // The speech manager is still absent here. After the grant and the third tap it must
        // exist, which ties starting it to opening the photo source.
        assertNull(BaseApplication.i().getmTtsManager());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(addPhoto);
        click(withText(shadowOf(app).getLatestPopupWindow().getContentView(), "从相册选择"));
        // With both storage permissions held, the album choice goes straight to the picture
        // selector activity.
        assertTrue(shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName().endsWith("PictureSelectorActivity"));
        assertFalse(BaseApplication.i().getmTtsManager() == null);
    }
}
