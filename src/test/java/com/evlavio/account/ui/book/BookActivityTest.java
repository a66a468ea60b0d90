/*
 * Tests the ledger screen reached from a Mine-tab tool tile: the month's bill list, a bill's
 * detail, deleting a bill, changing the month, and the chart tab with its per-type list. LEDGER
 * seeds three answers at once: the month's bills, the totals per type, and the bills of one type.
 * AddBookActivityTest shares LEDGER. Counting requests per path shows when an action made the
 * screen read the month again.
 */
package com.evlavio.account.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.contrarywind.view.WheelView;
import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.utils.DateUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

public class BookActivityTest extends MineTabTestBase {

    static final String MONTH = "api/hdd/userCenter/v1/getUserBillByYearMonth";
    static final String COLLECT = "api/hdd/userCenter/v1/getUserBillCollectInfo";
    static final String BY_TYPE = "api/hdd/userCenter/v1/getUserBillBybillTypeAndTime";
    /**
     * A fuel bill with every detail field; extraInfo holds comma-joined values, from which the
     * detail screen shows price and volume lines.
     */
    static final String FUEL = "{\"id\":\"b1\",\"billType\":4,\"billTypeName\":\"加油\",\"incomeCostType\":1,"
            + "\"billAmountStr\":\"300.00\",\"billTime\":\"2026-12-15 08:00\",\"vehicleNo\":\"津A12345\","
            + "\"extraInfo\":\"7.10,42.2,120000\",\"remarks\":\"中石化\",\"imageUrl\":\"http://img.test/a.jpg,http://img.test/b.jpg\"}";
    /**
     * A bare repair bill; it is the day's second row and the one deleted.
     */
    static final String REPAIR = "{\"id\":\"b2\",\"billType\":8,\"billTypeName\":\"维修\",\"incomeCostType\":1,\"billAmountStr\":\"50.00\"}";
    /**
     * The month total is the sum of the two bills (300 + 50 = 350). The collect answer splits that
     * sum by type, each with its own colour, and BY_TYPE returns only the fuel bill.
     */
    static final String LEDGER = "{\"" + MONTH + "\":{\"totalCost\":\"350.00\",\"totalIncome\":\"0\",\"data\":[{\"dateTime\":\"2026-12-15\","
            + "\"currentDayCost\":\"350.00\",\"incomeAndCostList\":[" + FUEL + "," + REPAIR + "]}]},"
            + "\"" + COLLECT + "\":{\"incomeAndCostSum\":350,\"data\":[{\"billType\":4,\"billTypeName\":\"加油\",\"billTypeColor\":\"#FF8800\","
            + "\"billTypeCount\":1,\"userBillSumByBillType\":300},{\"billType\":8,\"billTypeName\":\"维修\",\"billTypeColor\":\"#3366FF\","
            + "\"billTypeCount\":1,\"userBillSumByBillType\":50}]},"
            + "\"" + BY_TYPE + "\":{\"data\":[{\"dateTime\":\"2026-12-15\",\"incomeAndCostList\":[" + FUEL + "]}]}}";

    private BookActivity ledger() {
        login();
        server.seedJson(LEDGER);
        // Seeding happens after login and before the tile opens, so the screen's first requests
        // already get these answers.
        return (BookActivity) openTool("我的账本", "/account/BookActivity");
    }

    /** The bill rows of the first day shown in a month list. */
    private static ViewGroup bills(ListView days) {
        // Each day row holds its own list of bills; the tests only look at the first day.
        return days.getChildAt(0).findViewById(R.id.lv_month_bill);
    }

    @Test
    public void monthDetailsShowBillsOpenOneAndDeleteAnother() {
        BookActivity book = ledger();
        JsonObject asked = requests(MONTH).get(0).params;
        // The first read asks for the current year and month.
        assertEquals(String.valueOf(DateUtils.getYear()), asked.get("billYear").getAsString());
        assertEquals(String.valueOf(DateUtils.getMonth()), asked.get("billMonth").getAsString());
        View root = book.getWindow().getDecorView();
        // The total 350.00 is shown as 350, while each cost keeps two decimals and a minus sign.
        assertTrue(texts(root).containsAll(Arrays.asList("支出（元）", "350", "12月15日", "加油", "-300.00", "维修", "-50.00")));

        ListView days = book.findViewById(R.id.recycler);
        // Tapping the first row opens the fuel bill's detail, with extraInfo split into price and
        // volume and with the remark shown.
        click(bills(days).getChildAt(0).findViewById(R.id.rl_view));
        Activity bill = follow();
        assertTrue(texts(bill.getWindow().getDecorView()).containsAll(Arrays.asList(
                "300.00元", "津A12345", "油价: 7.10 元/升\n油量: 42.2 升", "中石化")));

        // The second row is REPAIR, so confirming its delete sends id b2.
        click(bills(days).getChildAt(1).findViewById(R.id.btnDelete));
        click(withText(latestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("b2", requests("api/hdd/userCenter/v1/delUserBillById").get(0).params.get("id").getAsString());
        // A confirmed delete makes the screen read the month again, so MONTH now has two requests.
        assertEquals("the month is read again", 2, requests(MONTH).size());

        click(book.findViewById(R.id.tv_select_time));
        // The second wheel picks the month, and its position 0 is sent as billMonth 1 on confirm.
        viewsOf(root, WheelView.class).get(1).setCurrentItem(0); // January
        click(book.findViewById(R.id.tv_finish));
        assertEquals("1", requests(MONTH).get(2).params.get("billMonth").getAsString());
    }

    @Test
    public void chartTabShowsShareByTypeAndOpensTypeList() {
        BookActivity book = ledger();
        click(book.findViewById(R.id.rb_discover));
        // The chart tab first asks for cost totals.
        assertEquals("1", requests(COLLECT).get(0).params.get("incomeCostType").getAsString());
        PieData pie = ((PieChart) book.findViewById(R.id.piChart)).getData();
        // The pie's values add up to the two type totals, 350, and its first slice follows the
        // answer's first type, 加油.
        assertEquals(350f, pie.getYValueSum(), 0.01f);
        assertEquals("加油", pie.getDataSet().getValues().get(0).getLabel());

        click(book.findViewById(R.id.rb_income));
        // The income switch's request is read as the last COLLECT request instead of at a fixed
        // index.
        JsonObject income = requests(COLLECT).get(requests(COLLECT).size() - 1).params;
        assertEquals("0", income.get("incomeCostType").getAsString());
        assertTrue(texts(book.getWindow().getDecorView()).contains("收入对比图"));

        click(book.findViewById(R.id.rb_pay));
        ListView types = book.findViewById(R.id.listview);
        // Back on costs, tapping the first type row starts BookDetailsActivity; the test launches
        // it from that intent so the screen gets its extras.
        types.performItemClick(types.getChildAt(0), 0, 0);
        Intent open = startedActivities().get(0);
        assertEquals(BookDetailsActivity.class.getName(), open.getComponent().getClassName());
        Activity details = launch(BookDetailsActivity.class, open);
        JsonObject asked = requests(BY_TYPE).get(0).params;
        // The details screen asks for billType 4 as a cost, and shows the fuel bill's -300.00 from
        // the BY_TYPE answer.
        assertEquals(4, asked.get("billType").getAsInt());
        assertEquals(1, asked.get("incomeCostType").getAsInt());
        assertTrue(texts(details.getWindow().getDecorView()).contains("-300.00"));
    }
}
