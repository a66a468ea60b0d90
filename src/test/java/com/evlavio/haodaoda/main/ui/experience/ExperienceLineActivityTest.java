/*
 * Drives the experience-line screens, opened the way the Mine tab does it. The seeded server
 * config holds one tool whose jump URL names ExperienceLineActivity, and tapping the first cell of
 * the tools grid follows that URL. The same seed supplies a district tree and three reports: two
 * by user 1 and one by user 5. The tests check the upload list and its status filter, the bought
 * list queried by a picked region, the user ranking leading to one user's approved lines, and the
 * line ranking queried between a line's two regions.
 */
package com.evlavio.haodaoda.main.ui.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** My uploaded lines, my bought lines by region, rankings: the experience-line screen. */
public class ExperienceLineActivityTest extends AppTest {

    /**
     * Region tree for the pickers; 全市 under 广州市 has value 440100 and type 0, while a district has
     * type 3.
     */
    static final String DISTRICTS = "[{\"label\":\"广东省\",\"children\":[{\"label\":\"广州市\",\"children\":["
            + "{\"label\":\"全市\",\"value\":\"440100\",\"type\":0},{\"label\":\"天河区\",\"value\":\"440106\",\"type\":3}]}]}]";

    /** Opens the screen as the app does: a tool of the Mine tab configured by the server. */
    private Activity openFromMineTools() {
        login();
        AppCache.setFirst(app, false);
        server.seedJson("{\"operation/v1/application/dynamic/configs\":{\"myTools\":[{\"id\":\"t1\",\"title\":\"经验路线\",\"openWay\":1,"
                + "\"jumpUrl\":\"/main/ExperienceLineActivity\"}]},\"api/hdd/backend/system/district/select/option/v2\":" + DISTRICTS + ","
                + "\"routeplan/experience/report\":[{\"userId\":\"1\",\"status\":2,\"statusDesc\":\"已入库\",\"routeHash\":\"H1\",\"startDesc\":\"北京\","
                + "\"endDesc\":\"天津\",\"startAdcode\":\"110000\",\"endAdcode\":\"120000\"},{\"userId\":\"1\",\"status\":1,\"statusDesc\":\"待审核\","
                + "\"routeHash\":\"H2\",\"startDesc\":\"上海\",\"endDesc\":\"杭州\"},{\"userId\":\"5\",\"status\":2,\"routeHash\":\"H5\",\"startDesc\":\"郑州\",\"endDesc\":\"武汉\"}]}");
        HomeActivity home = launch(HomeActivity.class);
        // The tools grid is looked up only after switching to the account tab.
        click(home.findViewById(R.id.rb_account));
        GridView tools = home.findViewById(com.evlavio.account.R.id.view_accountBarTools);
        // Position 0 is the single configured tool; idle() lets its jump start the next activity.
        tools.performItemClick(tools, 0, 0);
        idle();
        return follow();
    }

    private void clickRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // visible rows can be clicked this way.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void myUploadsListedAndFilteredByReviewStatus() {
        Activity lines = openFromMineTools();
        assertTrue(lines instanceof ExperienceLineActivity);
        // The first load sends no status at all.
        assertFalse(requests("routeplan/experience/report/list").get(0).params.has("status"));
        assertNotNull(withText(lines, "北京"));
        assertNotNull(withText(lines, "上海"));
        // 郑州 is user 5's report, so the list keeps to user 1's reports.
        assertNull(withText(lines, "郑州"));

        GridView status = lines.findViewById(R.id.gv_load_scan);
        // Position 1 of the status grid sends status 1, which leaves only the pending 上海 report.
        status.performItemClick(status, 1, 1);
        idle();
        assertEquals(1, requests("routeplan/experience/report/list").get(1).params.get("status").getAsInt());
        assertNull(withText(lines, "北京"));
        assertNotNull(withText(lines, "上海"));
        clickRow(lines, 0);
        Activity details = follow();
        assertTrue(details instanceof LineDetailsActivity);
        // The clicked row's route hash travels as bundle_data.
        assertEquals("H2", details.getIntent().getStringExtra("bundle_data"));
    }

    @Test
    public void boughtLinesQueriedByPickedRegion() {
        server.seedJson("{\"routeplan/experience/route/rechargeList\":[{\"routeHash\":\"H3\",\"startDesc\":\"广州\",\"endDesc\":\"长沙\",\"cost\":\"9.9\"}]}");
        Activity lines = openFromMineTools();
        click(withText(lines, "我的已购"));
        assertNotNull(withText(lines, "广州"));

        click(lines.findViewById(R.id.tv_select_start));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // Confirming the picker without moving it takes the first entries, 广东省, 广州市 and 全市, hence
        // adcode 440100 with type 0.
        click(popup.findViewById(R.id.tv_select_next));
        assertNotNull(withText(lines, "广州市"));
        click(lines.findViewById(R.id.tv_scan_address));
        // Index 1 is the query sent by tv_scan_address, since the tab's first load came before it.
        JsonObject sent = requests("routeplan/experience/route/rechargeList").get(1).params;
        assertEquals("440100", sent.get("startAdcode").getAsString());
        assertEquals(0, sent.get("startType").getAsInt());
        // The end is left unpicked, so no endAdcode is sent and endType is 1.
        assertFalse(sent.has("endAdcode"));
        assertEquals(1, sent.get("endType").getAsInt());
    }

    @Test
    public void rankingLeadsToTheApprovedLinesOfAUser() {
        server.seedJson("{\"routeplan/experience/user/ranking\":{\"title\":\"本月<font color='red'>上传</font>排行\",\"itemList\":"
                + "[{\"no\":1,\"name\":\"老李\",\"userId\":\"5\",\"uploadNum\":\"8\"}]}}");
        Activity lines = openFromMineTools();
        click(lines.findViewById(R.id.tv_ranking));
        Activity ranking = follow();
        // The font tags in the title are rendered, leaving only the plain text to match.
        assertNotNull(withText(ranking, "本月上传排行"));
        assertNotNull(withText(ranking, "老李"));

        clickRow(ranking, 0);
        Activity userLines = follow();
        assertTrue(userLines instanceof ExperienceLineForUserActivity);
        // Index 1 because the upload list already sent one request; this one asks for user 5's
        // reports with status 2.
        JsonObject sent = requests("routeplan/experience/report/list").get(1).params;
        assertEquals("5", sent.get("userId").getAsString());
        assertEquals(2, sent.get("status").getAsInt());
        assertNotNull(withText(userLines, "郑州"));
    }

    @Test
    public void lineRankingComparesLinesBetweenTheSameRegions() {
        server.seedJson("{\"routeplan/experience/route/ranking\":[{\"no\":1,\"name\":\"老王\",\"routeHash\":\"H1\"}]}");
        Activity lines = openFromMineTools();
        // The first match belongs to the 北京 to 天津 report, whose adcodes 110000 and 120000 the
        // ranking request carries.
        click(withText(lines, "查看排行"));
        Activity ranking = follow();
        assertTrue(ranking instanceof LineRankingActivity);
        JsonObject sent = requests("routeplan/experience/route/ranking").get(0).params;
        assertEquals("110000", sent.get("startAdcode").getAsString());
        assertEquals("120000", sent.get("endAdcode").getAsString());
        assertNotNull(withText(ranking, "老王"));
    }
}
