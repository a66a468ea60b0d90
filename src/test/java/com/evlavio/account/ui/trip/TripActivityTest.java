/*
 * Covers the my-trips screen for one seeded trip. openTrips fills canReport into the TRIP template
 * and seeds the upload rule and the membership-check answer. The first test uploads the trip after
 * the rules dialog, opens its track and deletes it through the swipe menu. The other two follow
 * 违章上报 for a non-member and for a trip that cannot be reported.
 */
package com.evlavio.account.ui.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TripActivityTest extends MineTabTestBase {

    /**
     * Format template with one %s for canReport; vehicleId 7 is what the membership check sends,
     * and reason is shown when canReport is false.
     */
    static final String TRIP = "{\"travelId\":\"t1\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\",\"startName\":\"天津港\","
            + "\"endName\":\"北京站\",\"actualStartTime\":\"2024-05-01 08:00\",\"actualArriveTime\":\"2024-05-01 11:00\","
            + "\"height\":\"4\",\"width\":\"2.5\",\"weight\":\"49\",\"axes\":\"6\",\"showReport\":true,\"canReport\":%s,"
            + "\"reason\":\"行程结束超过30天\",\"showUpExperience\":true}";
    static final String BIND = "userCenter/app/penaltyReport/checkUserBindStatus";

    /**
     * bindStatus is spliced in as raw JSON for the checkUserBindStatus answer.
     */
    private Activity openTrips(boolean canReport, String bindStatus) {
        server.seedJson("{\"routeplan/api/net/route/userTravel\":[" + String.format(TRIP, canReport) + "],"
                + "\"routeplan/experience/route/uploadRule\":\"每条路线审核后<b>发放奖励</b>\",\"" + BIND + "\":" + bindStatus + "}");
        return openTool("我的行程", "/account/TripActivity");
    }

    /** The trip list; upload as experience line after the rules; view the track; swipe-delete. */
    @Test
    public void tripIsUploadedViewedAndDeleted() {
        Activity trips = openTrips(true, "{}");
        // Trips are listed with queryType 2.
        assertEquals(2, requests("routeplan/api/net/route/userTravel").get(0).params.get("queryType").getAsInt());
        assertNotNull(withText(trips, "天津港"));

        click(withText(trips, "上传路线"));
        Dialog rules = latestDialog();
        // The rule is seeded as HTML and must show as plain text, with the <b> tags gone.
        assertNotNull(withText(rules.getWindow().getDecorView(), "每条路线审核后发放奖励"));
        click(rules.findViewById(R.id.btn_right));
        assertEquals("路线上报成功！", ShadowToast.getTextOfLatestToast());
        // Confirming the rules posts the upload for travel t1 and toasts success.
        assertEquals("t1", requests("routeplan/experience/route/upload").get(0).params.get("travelId").getAsString());

        click(withText(trips, "查看轨迹"));
        Intent track = startedActivities().get(0);
        assertTrue(track.getComponent().getClassName().endsWith("TravelQueryActivity"));
        // Here the track screen gets the travel id as the model_id string, not as a TripBean.
        assertEquals("t1", track.getStringExtra("model_id"));

        RecyclerView list = trips.findViewById(R.id.swipeRecycler);
        // The swipe menu's first child is delete; confirming 确认删除？ sends travel t1 to the delete
        // endpoint.
        ViewGroup menu = list.getChildAt(0).findViewById(R.id.swipe_right);
        click(menu.getChildAt(0));
        Dialog confirm = latestDialog();
        assertNotNull(withText(confirm.getWindow().getDecorView(), "确认删除？"));
        click(withText(confirm.getWindow().getDecorView(), "确定"));
        assertEquals("t1", requests("routeplan/api/route/delete").get(0).params.get("travelId").getAsString());
    }

    /** A non-member gets the check dialog row by row, and no fine form opens. */
    @Test
    public void fineReportNeedsMembership() {
        Activity trips = openTrips(true, "{\"validMember\":false,\"weChatValid\":true,\"weChatBindStatus\":true}");
        click(withText(trips, "违章上报"));
        // The membership check sends the trip's vehicleId 7 as a string.
        assertEquals("7", requests(BIND).get(0).params.get("vehicleId").getAsString());
        View dialog = latestDialog().getWindow().getDecorView();
        // After five idle seconds the dialog must show the member and WeChat rows but no 未上传身份证
        // row, and no activity has been started.
        idleFor(5000);
        assertNotNull(withText(dialog, "未购买会员"));
        assertNotNull(withText(dialog, "已绑定微信"));
        assertNull(withText(dialog, "未上传身份证"));
        assertTrue(startedActivities().isEmpty());
    }

    /** A trip that can't be reported shows its reason and asks the server nothing. */
    @Test
    public void grayFineButtonShowsReason() {
        Activity trips = openTrips(false, "{\"validMember\":true}");
        click(withText(trips, "违章上报"));
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "行程结束超过30天"));
        // With canReport false the dialog shows the seeded reason and no membership check is
        // requested.
        assertTrue(requests(BIND).isEmpty());
    }
}
