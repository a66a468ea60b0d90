/*
 * Robolectric tests for TripMsgActivity, the trip set-up screen. Each test opens it with a fixed
 * start, end and car, then drives its popups and dialogs by clicking views. The tests check the
 * prePlan, popup and plan requests captured by the test server, along with toasts, labels and
 * which activity starts next. setUp logs in, clears the first-run flag and seeds both endpoints.
 * Tests that need a different pop-up config, or a default car, seed it again before calling
 * openTrip.
 */
package com.evlavio.haodaoda.main.ui.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.widget.dialog.TripMsgDialog;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.car.CarListActivity;
import com.evlavio.haodaoda.main.view.dialog.GoodsTypeDialog;
import com.google.gson.JsonObject;
import com.zyyoona7.wheel.WheelView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TripMsgActivityTest extends AppTest {

    /**
     * Endpoint path of the pre-plan request sent when the screen opens; its seeded oilPrice "7.5"
     * pre-fills the goods dialog's oil fee field.
     */
    private static final String PRE_PLAN = "routeplan/api/net/route/prePlan";
    /**
     * Endpoint path of the pop-up config request sent after the goods dialog is confirmed; whether
     * its answer has an id decides if a TripMsgDialog shows before route planning.
     */
    private static final String POPUP = "routeplan/api/net/route/popup/routePlan";

    @Before
    public void setUp() {
        login();
        AppCache.setFirst(app, false);
        grantLocationAndStorage();
        // a pop-up config without id: no pop-up before planning
        server.seedJson("{\"" + PRE_PLAN + "\":{\"oilPrice\":\"7.5\"},\"" + POPUP + "\":{}}");
    }

    /**
     * Builds an address from name, city and coordinates; openTrip passes these as the start and
     * end extras, and addWaypoint sends one as a picked waypoint.
     */
    static AddressBean place(String name, String city, double lat, double lng) {
        AddressBean bean = new AddressBean();
        bean.setName(name);
        bean.setCity(city);
        bean.setLatitude(lat);
        bean.setLongitude(lng);
        return bean;
    }

    /** A car as the server describes it. */
    static CarInfo car() {
        // Every field is a string as the server sends it; openTrip passes this car as the
        // "car_model" extra.
        CarInfo car = new CarInfo();
        car.setVehicleId("7");
        car.setVehicleNo("津A12345");
        car.setAxes("二轴");
        car.setApproveWeight("10");
        car.setTotalWeight("18");
        car.setVehicleHeight("4");
        car.setVehicleLength("12");
        car.setVehicleWidth("2.5");
        return car;
    }

    /** The trip screen as the home screen opens it; its arrival-time popup comes up by itself. */
    private TripMsgActivity openTrip() {
        CarInfo car = car();
        Intent intent = new Intent(app, TripMsgActivity.class);
        // Start and end go in as "address_model" and "model"; 39.90/116.40 comes back in prePlan
        // as "116.4,39.9", longitude first.
        intent.putExtra("address_model", place("起点", "北京市", 39.90, 116.40));
        intent.putExtra("model", place("终点", "天津市", 39.10, 117.20));
        intent.putExtra("car_model", car);
        TripMsgActivity trip = launch(TripMsgActivity.class, intent);
        idleFor(200);
        return trip;
    }

    /**
     * Returns the content of the latest popup window only while it is showing, so a closed popup
     * reads as null.
     */
    private static View popup() {
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.isShowing() ? popup.getContentView() : null;
    }

    /**
     * Reads the current text of a TextView on the screen, for label assertions such as "25吨".
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 路线规划, then the goods dialog with a load of heavy goods. */
    private void plan(TripMsgActivity trip) {
        click(trip.findViewById(R.id.tv_line_plan));
        Dialog goods = latestDialog();
        click(goods.findViewById(R.id.rb_zhong));
        click(goods.findViewById(R.id.tv_commit));
    }

    /**
     * Newest intent started from the screen, or null when none was started; the popup test uses
     * null to prove the screen has not moved on.
     */
    private Intent lastStarted() {
        List<Intent> started = startedActivities();
        return started.isEmpty() ? null : started.get(started.size() - 1);
    }

    @Test
    public void tripSetUpIsPlannedAndOpensTheRouteComparison() {
        TripMsgActivity trip = openTrip();
        // The first prePlan request carries the start city as startProvince and each coordinate as
        // "lng,lat".
        JsonObject pre = requests(PRE_PLAN).get(0).params;
        assertEquals("北京市", pre.get("startProvince").getAsString());
        assertEquals("116.4,39.9", pre.get("startCoordinate").getAsString());
        assertEquals("117.2,39.1", pre.get("endCoordinate").getAsString());

        // The arrival-time popup opens by itself: pick month position 2, go next, choose double
        // driver and go next again; the labels then show 双驾 and 睡觉6h.
        View time = popup();
        ((WheelView<?>) time.findViewById(R.id.view_wheel_month)).setSelectedItemPosition(2);
        click(time.findViewById(R.id.tv_select_next));
        click(time.findViewById(R.id.rb_double_driver));
        click(time.findViewById(R.id.tv_select_next));
        assertEquals("双驾", text(trip, R.id.tv_driver_type));
        assertEquals("睡觉6h", text(trip, R.id.tv_rest_time));

        // Tapping the weight row opens an input popup; entering 25 and pressing next sets the
        // label to "25吨".
        click(trip.findViewById(R.id.ll_car_weight));
        ((EditText) popup().findViewById(R.id.ed_input_value)).setText("25");
        click(popup().findViewById(R.id.tv_select_next));
        assertEquals("25吨", text(trip, R.id.tv_car_weight));

        click(trip.findViewById(R.id.tv_line_plan));
        Dialog goods = latestDialog();
        assertEquals("7.5", ((TextView) goods.findViewById(R.id.ed_oil_fee)).getText().toString());
        click(goods.findViewById(R.id.rb_zhong));
        click(goods.findViewById(R.id.tv_commit));
        // Picking heavy goods (rb_zhong) stores goods type 1, and the pop-up request sends source
        // "hddTruck".
        assertEquals(1, AppCache.getGoodsType(app));
        assertEquals("hddTruck", requests(POPUP).get(0).params.get("source").getAsString());

        // With no pop-up id seeded, planning goes straight to LinePlanActivity, and the plan
        // request carries the choices made above.
        assertTrue(follow() instanceof LinePlanActivity);
        JsonObject plan = requests("routeplan/api/net/route/v3/plan").get(0).params;
        assertEquals("25", plan.get("totalWeight").getAsString());
        assertEquals("7.5", plan.get("oilPrice").getAsString());
        assertEquals(1, plan.get("goodsType").getAsInt());
        // Double driver is sent as singleDriver 2 with sleepTime 6; one appRoutes entry is
        // expected for the single start-to-end trip.
        assertEquals(2, plan.get("singleDriver").getAsInt());
        assertEquals(6, plan.get("sleepTime").getAsInt());
        assertTrue(plan.has("planEndTime"));
        assertEquals(1, plan.getAsJsonArray("appRoutes").size());
    }

    /** A place picked on the address screen for a new waypoint, as that screen sends it. */
    private void addWaypoint(String name) {
        // Index -1 and address_type 2 make the screen insert the place as a new waypoint rather
        // than replace the start or end.
        Map<String, Object> picked = new HashMap<>();
        picked.put("model", place(name, "廊坊市", 39.5, 116.7));
        picked.put("index", -1);
        picked.put("address_type", 2);
        picked.put("is_home", false);
        EventBusUtils.sendEvent("even_select_location", picked);
        idle();
    }

    @Test
    public void waypointsNeedAStayTimeAndStopAtFive() {
        TripMsgActivity trip = openTrip();
        // Closes the arrival-time popup that openTrip leaves open, so the next popup is the
        // stay-time picker.
        click(popup().findViewById(R.id.tv_select_last));
        addWaypoint("途经1");
        ((WheelView<?>) popup().findViewById(R.id.view_wheel_rest_min)).setSelectedItemPosition(2);
        click(popup().findViewById(R.id.tv_select_commit));
        assertEquals("30分钟", trip.getAddressBeanList().get(1).getStayTime());
        // Four more waypoints without stay times make five; with start and end the list holds 7,
        // and the add-waypoint row hides.
        for (int i = 2; i <= 5; i++) {
            addWaypoint("途经" + i);
        }
        assertEquals(7, trip.getAddressBeanList().size());
        assertFalse(trip.findViewById(R.id.ll_add_way_point).isShown());

        // Planning stops at the first waypoint lacking a stay time, the second one, with a toast
        // and the stay-time popup instead of the goods dialog.
        click(trip.findViewById(R.id.tv_line_plan));
        assertEquals("请选择途径点2停留时间", ShadowToast.getTextOfLatestToast());
        assertEquals("途经点停留时间", ((TextView) popup().findViewById(R.id.tv_select_title)).getText().toString());
        assertFalse(latestDialog() instanceof GoodsTypeDialog);
    }

    @Test
    public void loadNeedsGoodsTypeAndOilFee() {
        TripMsgActivity trip = openTrip();
        click(trip.findViewById(R.id.tv_line_plan));
        Dialog goods = latestDialog();
        // Confirming with no goods type selected is refused first; once one is selected, an empty
        // oil fee is refused next.
        click(goods.findViewById(R.id.tv_commit));
        assertEquals("请选择货物属性", ShadowToast.getTextOfLatestToast());
        click(goods.findViewById(R.id.rb_zhong));
        ((EditText) goods.findViewById(R.id.ed_oil_fee)).setText("");
        click(goods.findViewById(R.id.tv_commit));
        assertEquals("请输入油费", ShadowToast.getTextOfLatestToast());
        assertTrue(goods.isShowing());
        // The dialog stays open and no pop-up request is sent while the input is incomplete.
        assertTrue(requests(POPUP).isEmpty());
    }

    @Test
    public void planPopupShowsOnlyAsOftenAsItsCountAllows() {
        // showTime 2 means the TripMsgDialog appears on the first two plans only; the third plan
        // opens LinePlanActivity.
        server.seedJson("{\"" + POPUP + "\":{\"id\":\"ad1\",\"displayType\":2,\"showTime\":2,\"title\":\"会员提醒\"}}");
        TripMsgActivity trip = openTrip();
        Dialog shown = null;
        for (int i = 0; i < 2; i++) {
            plan(trip);
            shown = latestDialog();
            assertTrue(shown instanceof TripMsgDialog && shown.isShowing());
            shown.dismiss();
            assertNull(lastStarted());
        }
        plan(trip);
        assertFalse(shown.isShowing());
        assertEquals(LinePlanActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void failedPlanPopupRequestStillPlans() {
        // A pop-up answer that cannot be read as an object must not block planning.
        server.seedJson("{\"" + POPUP + "\":\"unreadable\"}");
        TripMsgActivity trip = openTrip();
        plan(trip);
        assertEquals(LinePlanActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void carPickedInTheListReplacesTheLoad() {
        // The default-car endpoint is seeded so that returning RESULT_OK from the car list loads
        // this car into the labels.
        server.seedJson("{\"api/hdd/vehicle/v2/user/vehicle/default/get\":{\"vehicleId\":\"8\",\"vehicleNo\":\"冀B54321\","
                + "\"axes\":\"三轴\",\"vehicleWidth\":\"2.4\",\"totalWeight\":\"30\",\"vehicleHeight\":\"3.8\"}}");
        TripMsgActivity trip = openTrip();
        click(trip.findViewById(R.id.ll_car_select));
        Intent list = lastStarted();
        assertEquals(CarListActivity.class.getName(), list.getComponent().getClassName());
        shadowOf(trip).receiveResult(list, Activity.RESULT_OK, null);
        idle();
        assertEquals("冀B54321", text(trip, R.id.tv_car_numb));
        assertEquals("三轴", text(trip, R.id.tv_car_axis));
        assertEquals("30吨", text(trip, R.id.tv_car_weight));
    }
}
