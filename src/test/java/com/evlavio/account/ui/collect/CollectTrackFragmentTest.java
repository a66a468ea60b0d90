/*
 * Covers the saved-routes tab of the favourites screen. Rows show distance and duration, the swipe
 * menu renames or deletes a route, and tapping a row opens the trip query screen. Two routes are
 * seeded: the first has a travelId and type 1, the second a trackPointId and type 2. The update
 * and delete requests are checked against those ids, and so are the extras of the opened screen.
 */
package com.evlavio.account.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evlavio.account.R;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.main.ui.travel.TravelQueryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class CollectTrackFragmentTest extends AppTest {

    /**
     * Looked up afresh on each call rather than held, so each check reads the current children
     * after a rename or delete.
     */
    private ViewGroup tracks(CollectActivity collect) {
        return collect.findViewById(R.id.rl_root).findViewById(R.id.swipeRecycler);
    }

    @Test
    public void tracksTabRenamesDeletesAndOpensTrack() {
        login();
        server.seedJson("{\"api/hdd/trackCollection/v1\":["
                + "{\"id\":\"t1\",\"name\":\"津京线\",\"start\":\"天津港\",\"end\":\"北京仓\",\"distance\":\"130\",\"duration\":\"2.5\",\"type\":1,\"travelId\":\"tr9\"},"
                + "{\"id\":\"t2\",\"name\":\"冀东线\",\"start\":\"唐山\",\"end\":\"秦皇岛\",\"type\":2,\"trackPointId\":\"p5\"}]}");
        CollectActivity collect = launch(CollectActivity.class);
        click(withText(collect, "收藏路线"));
        ViewGroup list = tracks(collect);
        // Distance 130 and duration 2.5 from the seed render as one string with their units,
        // separated by spaces.
        assertTrue(texts(list.getChildAt(0)).contains("130公里          2.5小时"));

        // swipe menu: delete, then rename
        click(((ViewGroup) list.getChildAt(0).findViewById(R.id.swipe_right)).getChildAt(1));
        // Menu child 1 opens a dialog with an input field, which is the rename action.
        View dialog = latestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edt_input)).setText("津京快线");
        click(withText(dialog, "确定"));
        JsonObject renamed = requests("api/hdd/trackCollection/v1/update").get(0).params;
        assertEquals("t1", renamed.get("id").getAsString());
        assertEquals("津京快线", renamed.get("name").getAsString());
        // After confirming, the first row shows the new name.
        assertTrue(texts(tracks(collect).getChildAt(0)).contains("津京快线"));

        // Child 0 of the second row's menu is delete, and confirming sends the id t2.
        click(((ViewGroup) tracks(collect).getChildAt(1).findViewById(R.id.swipe_right)).getChildAt(0));
        click(withText(latestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("t2", requests("api/hdd/trackCollection/v1/delete").get(0).params.get("id").getAsString());
        // Deleting the second route leaves one row.
        assertEquals(1, tracks(collect).getChildCount());

        click(((ViewGroup) tracks(collect).getChildAt(0).findViewById(R.id.swipe_content)).getChildAt(0));
        Intent open = startedActivities().get(0);
        assertEquals(TravelQueryActivity.class.getName(), open.getComponent().getClassName());
        // The remaining route's travelId and its type 1 are passed as model_id and driver_type.
        assertEquals("tr9", open.getStringExtra("model_id"));
        assertEquals(1, open.getIntExtra("driver_type", 0));
    }
}
