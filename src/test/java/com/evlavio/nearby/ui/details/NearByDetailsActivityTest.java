/*
 * Reaches the nearby POI details through HomeActivity's second tab. Location is granted and the
 * stub server is seeded with one category of searchType 3. Tapping that category opens the details
 * screen, which searches near the current location. The distance filter's popup runs the search
 * again with the chosen option's key as radius. Navigation lists the installed map apps. With none
 * installed, a dialog says so. With the Baidu map package installed, choosing it starts a baidumap
 * URI that names the POI as destination.
 */
package com.evlavio.nearby.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.nearby.R;

import org.junit.Test;

public class NearByDetailsActivityTest extends AppTest {

    /**
     * Search endpoint; its params carry loaction, searchType and radius as the screen sends them.
     */
    private static final String SEARCH = "api/hdd/map/v1/nearby/search";

    /** The Nearby tab's categories; a category's POIs near the truck. */
    private Activity openCategory() {
        AppCache.setFirst(app, false);
        // Location permissions are granted before Home launches, so the tab can locate the device.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        new PermissionUtil().isGrantLocation(app);
        // The config gives the hotel filter two distance options, with keys 500 and 5000, labelled
        // 500米 and 5公里.
        server.seedJson("{\"api/hdd/map/v1/nearby/search/item\":[{\"name\":\"生活服务\",\"items\":[{\"name\":\"酒店\",\"searchType\":3,\"customSearch\":true}]}],"
                + "\"api/hdd/map/v1/nearby/search/config\":{\"hotel\":{\"dist\":[{\"key\":\"500\",\"value\":\"500米\"},{\"key\":\"5000\",\"value\":\"5公里\"}],"
                + "\"price\":[{\"key\":\"0-200\",\"value\":\"200元以下\"}],\"sort\":[{\"key\":\"distance\",\"value\":\"距离优先\"}]}},"
                + "\"" + SEARCH + "\":{\"pois\":[{\"name\":\"货运之家酒店\",\"address\":\"东长安街1号\",\"location\":\"116.40,39.91\",\"distanceFormat\":\"300米\"}]}}");
        HomeActivity home = launch(HomeActivity.class);
        RadioGroup tabs = home.findViewById(com.evlavio.haodaoda.main.R.id.rg_main);
        tabs.check(tabs.getChildAt(1).getId());
        // Advances the clock 10 s so the location, the reverse lookup and the category request
        // have completed before the screen is checked.
        idleFor(10000);
        assertNotNull(withText(home, "生活服务"));
        // The looked-up address of the test location must show before the category is opened.
        assertNotNull(withText(home, "北京市东城区东长安街"));
        click((View) withText(home, "酒店").getParent());
        Activity details = follow();
        idleFor(10000);
        return details;
    }

    /** POIs of the category; the distance filter reloads them with its radius. */
    @Test
    public void categoryPoisAreFilteredByDistance() {
        Activity details = openCategory();
        // The first search sends the current location and the category's searchType 3.
        assertEquals("116.39747,39.908823", requests(SEARCH).get(0).params.get("loaction").getAsString());
        assertEquals(3, requests(SEARCH).get(0).params.get("searchType").getAsInt());
        assertNotNull(withText(details, "货运之家酒店"));

        click(details.findViewById(R.id.cb_select_distance));
        PopupWindow distances = shadowOf(app).getLatestPopupWindow();
        click((View) withText(distances.getContentView(), "5公里").getParent());
        // The 5公里 option sends its key 5000 as radius in a second search, and its label takes the
        // filter's place.
        assertEquals("5000", requests(SEARCH).get(1).params.get("radius").getAsString());
        assertNotNull(withText(details, "5公里"));
    }

    /** Navigation goes to an installed map app; with none installed the code says so. */
    @Test
    public void navigationUsesInstalledMapApp() {
        Activity details = openCategory();
        View navigate = details.findViewById(R.id.tv_navigation);
        click(navigate);
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "您没安装任何导航"));
        // Dismissed so that latestDialog returns the chooser opened by the next tap.
        latestDialog().dismiss();

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Installing a package under the Baidu map package name makes it appear as a choice in the
        // navigation dialog.
        shadowOf(app.getPackageManager()).installPackage(baidu);
        click(navigate);
        click(withText(latestDialog().getWindow().getDecorView(), "百度地图"));
        Intent map = startedActivities().get(0);
        assertEquals("baidumap", map.getData().getScheme());
        // The started URI uses the baidumap scheme, and its destination carries the POI's name.
        assertTrue(map.getData().toString().contains("destination=name:货运之家酒店"));
    }
}
