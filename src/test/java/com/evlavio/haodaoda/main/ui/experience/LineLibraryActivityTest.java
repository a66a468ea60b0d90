/*
 * Drives the line library screen, opened through its router path by a logged-in user, against
 * seeded server answers. One test changes the start region in a popup picker and checks the new
 * query and the details screen it opens. The other test checks paging. The route list answer takes
 * its items from the separately seeded lines key, so a later seed of that key alone changes what
 * every following page returns.
 */
package com.evlavio.haodaoda.main.ui.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The line library, searched by start and end region, page by page. */
public class LineLibraryActivityTest extends AppTest {

    /** Opens the screen by its path, as a server-configured tool does. */
    private Activity open(String lines) {
        login();
        // The district answer is the same DISTRICTS value that ExperienceLineActivityTest uses, so
        // the region picker offers the same regions in both tests.
        server.seedJson("{\"api/hdd/backend/system/district/select/option/v2\":" + ExperienceLineActivityTest.DISTRICTS + ","
                + "\"routeplan/experience/route/list\":{\"itemList\":\"@routeplan/experience/lines\"},\"routeplan/experience/lines\":" + lines + "}");
        ARouter.getInstance().build("/main/LineLibraryActivity").navigation(app);
        return follow();
    }

    @Test
    public void linesSearchedByStartRegionOpenTheirDetails() {
        Activity library = open("[{\"routeHash\":\"H6\",\"startAdcode\":\"440100\",\"startDesc\":\"广州\",\"endDesc\":\"长沙\"},"
                + "{\"routeHash\":\"H7\",\"startAdcode\":\"110000\",\"startDesc\":\"北京\",\"endDesc\":\"石家庄\"}]");
        assertTrue(library instanceof LineLibraryActivity);
        assertNotNull(withText(library, "北京"));

        click(library.findViewById(R.id.tv_select_start));
        // Confirming the picker popup without changing anything is expected to give start region
        // 440100, as the assertion on the next query shows.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select_next));
        click(library.findViewById(R.id.tv_scan_address));
        // Index 1 is the second list request; index 0 is the one sent when the screen opened,
        // before the region changed.
        assertEquals("440100", requests("routeplan/experience/route/list").get(1).params.get("startAdcode").getAsString());
        assertNull(withText(library, "北京"));
        assertNotNull(withText(library, "广州"));

        RecyclerView list = library.findViewById(R.id.recycler);
        // After the region change, position 0 holds the 广州 line, so its routeHash H6 must reach
        // the details screen as bundle_data.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Activity details = follow();
        assertTrue(details instanceof LineDetailsActivity);
        assertEquals("H6", details.getIntent().getStringExtra("bundle_data"));
    }

    @Test
    public void onlyAFullPageOfTwentyAsksForTheNextPage() {
        StringBuilder lines = new StringBuilder("[");
        for (int i = 0; i < 20; i++) {
            // Builds items H0 to H19, exactly one full page of twenty, with a comma written only
            // before every item after the first.
            lines.append(i == 0 ? "" : ",").append("{\"routeHash\":\"H").append(i).append("\"}");
        }
        Activity library = open(lines + "]");
        SmartRefreshLayout refresh = library.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        idleFor(1000);
        // Twenty items fill page 1, so loading more asks for pageNo 2. The lines key still returns
        // the same twenty, which gives 40 rows.
        assertEquals(2, requests("routeplan/experience/route/list").get(1).params.get("pageNo").getAsInt());
        assertEquals(40, ((RecyclerView) library.findViewById(R.id.recycler)).getAdapter().getItemCount());

        // Reseeding only the lines key makes page 3 return a single item. A page shorter than
        // twenty ends paging, so the final autoLoadMore sends nothing and the count stays at three
        // requests: open, page 2 and page 3.
        server.seedJson("{\"routeplan/experience/lines\":[{\"routeHash\":\"H99\"}]}");
        refresh.autoLoadMore();
        idleFor(1000);
        refresh.autoLoadMore();
        idleFor(1000);
        assertEquals(3, requests("routeplan/experience/route/list").size());
    }
}
