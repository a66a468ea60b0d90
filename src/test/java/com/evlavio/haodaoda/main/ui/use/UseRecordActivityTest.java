/*
 * Follows a car from its edit screen to its usage record. The action bar's right button on
 * AddCarActivity opens UseRecordActivity, which asks the stub server for that car's trips on one
 * date. The first query uses today. A date picked on the wheels sends a second query, which must
 * not go past today. Tapping a trip opens TravelQueryActivity as a driven trip of that car.
 */
package com.evlavio.haodaoda.main.ui.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.car.AddCarActivity;
import com.evlavio.haodaoda.main.ui.travel.TravelQueryActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UseRecordActivityTest extends AppTest {

    /**
     * Trip-list endpoint; each query's params carry queryDate and vehicleId.
     */
    private static final String TRAVEL = "routeplan/api/route/vehicleTravel";

    @Test
    public void editedCarShowsItsTripsByDate() {
        login();
        server.seedJson("{\"api/hdd/vehicle/v2/user/vehicle\":[{\"id\":\"7\",\"vehicleId\":\"7\",\"vehicleNo\":\"津A12345\"}],"
                + "\"" + TRAVEL + "\":[{\"travelId\":\"t1\",\"startTime\":\"2024-05-02 08:00\",\"endTime\":\"2024-05-02 11:00\","
                + "\"startDesc\":\"天津港\",\"endDesc\":\"北京大兴\",\"distance\":\"120\"}]}");
        Intent intent = new Intent(app, AddCarActivity.class).putExtra("car_id", "7");
        AddCarActivity edit = launch(AddCarActivity.class, intent);
        click(edit.findViewById(R.id.tv_actionbar_right));
        UseRecordActivity record = (UseRecordActivity) follow();

        // The fixed-width yyyy-MM-dd form lets the sent queryDate be compared for equality here
        // and, further down, by string order, which for this form matches date order.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, requests(TRAVEL).get(0).params.get("queryDate").getAsString());
        assertEquals("7", requests(TRAVEL).get(0).params.get("vehicleId").getAsString());
        View root = record.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("天津港", "北京大兴", "里程：120公里")));

        // the calendar icon opens the date picker, whose latest day is today
        click(record.findViewById(com.evlavio.haodaoda.common.R.id.im_base_bar_right));
        // Index 99 pushes every wheel toward the far end of its range, so the picker's own limit
        // must hold the date at today or earlier.
        for (WheelView wheel : viewsOf(root, WheelView.class)) wheel.setCurrentItem(99);
        click(record.findViewById(R.id.tv_finish));
        String picked = requests(TRAVEL).get(1).params.get("queryDate").getAsString();
        assertFalse("no future date: " + picked, picked.compareTo(today) > 0);

        // The first recycler row is the seeded trip t1. The started intent must carry its id,
        // driver_type 1 and the car id "7".
        click(((ViewGroup) record.findViewById(R.id.recycler)).getChildAt(0));
        Intent trip = startedActivities().get(0);
        assertEquals(TravelQueryActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("t1", trip.getStringExtra("model_id"));
        assertEquals("read as a driven trip, not a saved track", 1, trip.getIntExtra("driver_type", 0));
        assertEquals("7", trip.getStringExtra("car_id"));
    }
}
