/*
 * Tests the line-details screen, opened with a route hash under bundle_data after login and the
 * location and storage grants. The getTrack seed decides whether the line is locked. A locked line
 * shows a price button over a blur layer, while an unlocked one starts guidance. The tests cover
 * ordering a locked line, reloading after a pay-success event, starting guidance with the default
 * car, and sending a comment, which must first pick an opinion.
 */
package com.evlavio.haodaoda.main.ui.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.navi.NavigationActivity;
import com.evlavio.haodaoda.main.ui.travel.TravelQueryActivityTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Details of an experience line: buy it while locked, else guide along it; comment on it. */
public class LineDetailsActivityTest extends AppTest {

    /**
     * locked fills lockRoute, and the amount 9.9 feeds both the button text and the order.
     */
    private static String line(boolean locked) {
        return "{\"routeplan/experience/getTrack\":{\"routeHash\":\"H3\",\"lockRoute\":" + locked + ",\"amount\":9.9,\"distance\":\"600公里\","
                + "\"duration\":\"8小时\",\"startDesc\":\"广州\",\"endDesc\":\"长沙\",\"trackList\":[\"113.3,23.1\",\"112.9,28.2\"]}}";
    }

    /** As the line lists open a line: its route hash under bundle_data. */
    private LineDetailsActivity open() {
        login();
        grantLocationAndStorage();
        Intent intent = new Intent(app, LineDetailsActivity.class);
        intent.putExtra("bundle_data", "H3");
        return launch(LineDetailsActivity.class, intent);
    }

    private static String commit(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_commit)).getText().toString();
    }

    @Test
    public void lockedLineOrderedThroughWechatStaysLockedWhileUnpaid() {
        server.seedJson(line(true));
        LineDetailsActivity details = open();
        assertEquals("H3", requests("routeplan/experience/getTrack").get(0).params.get("routeCode").getAsString());
        assertEquals("购买路线（9.9元/条）", commit(details));
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_blur).getVisibility());

        click(details.findViewById(R.id.tv_commit));
        // Choosing this payment option creates an order with paymentType 2 for the full 9.9.
        click(withText(shadowOf(app).getLatestPopupWindow().getContentView(), "微信支付"));
        JsonObject order = requests("paycenter/v1/payment/createOrderRoute").get(0).params;
        assertEquals(2, order.get("paymentType").getAsInt());
        assertEquals(9.9, order.get("payAmount").getAsDouble(), 0);
        assertEquals("H3", order.get("routeCode").getAsString());

        // With no payment result the screen does not reload: the button is unchanged, there is
        // still one getTrack request and no activity was started.
        assertEquals("购买路线（9.9元/条）", commit(details));
        assertEquals(1, requests("routeplan/experience/getTrack").size());
        assertTrue(startedActivities().isEmpty());
    }

    @Test
    public void paidLineReloadsUnlocked() {
        server.seedJson(line(true));
        LineDetailsActivity details = open();
        // The seed is replaced before the event, so the reload it triggers gets the unlocked
        // reply.
        server.seedJson(line(false));
        EventBusUtils.sendEvent("even_pay_success");
        idle();
        assertEquals("开始引路", commit(details));
        assertEquals(View.GONE, details.findViewById(R.id.rl_blur).getVisibility());
    }

    @Test
    public void unlockedLineStartsGuidanceWithTheDefaultCar() {
        server.seedJson(line(false));
        // Both replies are seeded before opening; the default car's vehicleId 7 is what the guide
        // request carries.
        server.seedJson("{\"api/hdd/vehicle/v2/user/vehicle/default/get\":" + TravelQueryActivityTest.CAR + ","
                + "\"routeplan/api/net/route/v2/trackGuideNav\":{\"travelId\":\"T7\",\"startCoordinate\":\"113.3,23.1\",\"endCoordinate\":\"112.9,28.2\"}}");
        LineDetailsActivity details = open();
        click(details.findViewById(R.id.tv_commit));

        JsonObject sent = requests("routeplan/api/net/route/v2/trackGuideNav").get(0).params;
        // type 4 with the route hash as routeShareId is what guidance along a bought line sends.
        assertEquals(4, sent.get("type").getAsInt());
        assertEquals("H3", sent.get("routeShareId").getAsString());
        assertEquals("7", sent.get("vehicleId").getAsString());
        // A successful guide reply opens NavigationActivity.
        Intent navi = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), navi.getComponent().getClassName());
    }

    @Test
    public void commentNeedsAnOpinionThenIsSent() {
        server.seedJson(line(false));
        LineDetailsActivity details = open();
        click(withText(details, "评论"));
        Activity feedback = follow();
        assertTrue(feedback instanceof LineFeedbackActivity);

        // Committing without an opinion is refused with a toast before any request goes out.
        click(feedback.findViewById(R.id.tv_commit));
        assertEquals("请选择这条路线是否对您有用", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("routeplan/experience/route/comment").isEmpty());

        click(withText(feedback, "不好用"));
        ((EditText) feedback.findViewById(R.id.ed_feedback_content)).setText("限高太多");
        click(feedback.findViewById(R.id.tv_commit));
        JsonObject sent = requests("routeplan/experience/route/comment").get(0).params;
        assertEquals("H3", sent.get("routeCode").getAsString());
        // The negative option sets decline to 1 and praise to 0.
        assertEquals(1, sent.get("decline").getAsInt());
        assertEquals(0, sent.get("praise").getAsInt());
        assertEquals("限高太多", sent.get("content").getAsString());
        // userId 1 is the id of the user that login() signs in.
        assertEquals("1", sent.get("userId").getAsString());
        assertTrue(feedback.isFinishing());
    }
}
