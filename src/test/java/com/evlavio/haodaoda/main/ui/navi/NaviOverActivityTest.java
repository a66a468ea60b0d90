/*
 * Checks the end-of-trip summary screen, which is launched with a NaviBean under model. On open it
 * queries the trip's trace, draws it on the map, and shows whatever popup or effects dialog the
 * seeded answers and bean call for. Each test seeds the server before open(), then drives the
 * popup, collection, share and finish buttons and checks the requests sent and the toasts. trip()
 * builds the bean every test uses, with travel id T1.
 */
package com.evlavio.haodaoda.main.ui.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.baidu.mapapi.map.MapView;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.bean.navi.OverBean;
import com.evlavio.haodaoda.common.bean.navi.OverItemBean;
import com.evlavio.haodaoda.common.widget.popup.SharePopup;
import com.evlavio.haodaoda.main.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The trip summary that navigation opens when a trip ends. */
public class NaviOverActivityTest extends AppTest {

    private NaviOverActivity open(NaviBean bean) {
        login();
        // as NavigationActivity hands on the answer of route/v2/over
        Intent intent = new Intent(app, NaviOverActivity.class);
        intent.putExtra("model", bean);
        return launch(NaviOverActivity.class, intent);
    }

    /**
     * Summary values; the first test expects 120 shown as 120公里 and both durations with 小时
     * appended.
     */
    private static NaviBean trip() {
        NaviBean bean = new NaviBean();
        bean.setTravelId("T1");
        bean.setVehicleId("7");
        bean.setVehicleNo("津A12345");
        bean.setTotalDistance("120");
        bean.setPlanDuration("2");
        bean.setActualDuration("2.5");
        bean.setFinishDesc("比预计晚到30分钟");
        return bean;
    }

    @Test
    public void summaryDrawsTrackAndUploadsTheTripAsExperienceLine() {
        server.seedJson("{\"api/hdd/vehicle/v1/vehicle/trace/query\":[{\"lat\":39.9,\"lng\":116.4},{\"lat\":39.5,\"lng\":116.8},{\"lat\":39.1,\"lng\":117.2}],"
                + "\"routeplan/api/net/route/popup/navi/over\":{\"id\":\"9\",\"title\":\"上传经验路线\",\"leftBtn\":\"不了\",\"rightBtn\":\"上传路线\",\"showClose\":true}}");
        NaviOverActivity over = open(trip());

        assertTrue(texts(over.getWindow().getDecorView()).containsAll(Arrays.asList("120公里", "2小时", "2.5小时", "比预计晚到30分钟")));
        // The trace is queried by the trip's travelId.
        assertEquals("T1", requests("api/hdd/vehicle/v1/vehicle/trace/query").get(0).params.get("travelId").getAsString());
        MapView map = over.findViewById(R.id.mapView);
        assertFalse("track drawn", map.getMap().getOverlays().isEmpty());

        // The seeded over popup; its right button uploads the trip as an experience route under
        // the same travelId.
        Dialog popup = latestDialog();
        click(withText(popup.getWindow().getDecorView(), "上传路线"));
        assertEquals("T1", requests("routeplan/experience/route/upload").get(0).params.get("travelId").getAsString());
        assertEquals("上传路线成功", ShadowToast.getTextOfLatestToast());

        // Collecting the trip sends exactly one add request and toasts success.
        click(over.findViewById(R.id.tv_trip_collection));
        assertEquals(1, requests("api/hdd/trackCollection/v1/add").size());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensSharePopupForTheTrip() {
        server.seedJson("{\"api/hdd/account/v1/sharing\":{\"title\":\"我的行程\",\"url\":\"http://127.0.0.1/s\"}}");
        NaviOverActivity over = open(trip());
        click(over.findViewById(R.id.tv_trip_share));
        // Sharing asks the server with type 3, then shows a SharePopup.
        assertEquals(3, requests("api/hdd/account/v1/sharing").get(0).params.get("type").getAsInt());
        assertTrue(shadowOf(app).getLatestPopupWindow() instanceof SharePopup);
    }

    @Test
    public void finishSendsNoRatingAndClosesTheScreen() {
        NaviOverActivity over = open(trip());
        click(over.findViewById(R.id.tv_commit));
        assertTrue(over.isFinishing());
        // Finishing without a rating must close the screen and send no effect feedback.
        assertTrue(requests("routeplan/api/net/route/effectFeedback").isEmpty());
    }

    @Test
    public void effectsOfTheTripAreListedInTheirDialog() {
        OverItemBean item = new OverItemBean();
        item.setDescription("节省油耗");
        item.setNumValue("12");
        item.setSuffix("升");
        OverBean effects = new OverBean();
        effects.setEffectItemList(Collections.singletonList(item));
        NaviBean bean = trip();
        // An effect list on the bean makes the screen show its dialog, with the value and suffix
        // joined as 12升.
        bean.setOverEffectRe(effects);
        open(bean);
        Dialog dialog = latestDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), "节省油耗"));
        assertNotNull(withText(dialog.getWindow().getDecorView(), "12升"));
    }
}
