/*
 * Seeds the stub server with a wallet balance, one record per list and a Home tool entry, then
 * opens WalletActivity from the Home tool grid or directly with a "type" extra. Each tab's view is
 * found through the activity's fragment manager, and the tests check shown texts, whether the
 * withdraw buttons are enabled, and which requests reached the server. The seed has to come before
 * the launch that loads it, because the screens read the server while they start.
 */
package com.evlavio.account.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Red packet balance and points, their records, points to cash. */
public class WalletActivityTest extends MineTabTestBase {

    /**
     * Logs in first, then seeds everything in one JSON: the balance detail with minBalanceLimit
     * 10, one wallet record, one points record, and a myTools entry whose jumpUrl is
     * WalletActivity, so the first grid item opens the wallet.
     */
    private void seed(double balance, double points) {
        login();
        server.seedJson("{\"paycenter/v1/payment/wallet/balance/detail\":{\"balance\":" + balance + ",\"minBalanceLimit\":10,"
                + "\"rewardPoints\":" + points + "},\"paycenter/v1/payment/wallet/record\":[{\"amount\":\"+2.5\",\"typeName\":\"积分兑换\"}],"
                + "\"paycenter/v1/payment/rewardPoints/record\":[{\"num\":100,\"subTypeName\":\"导航奖励\"}],"
                + "\"operation/v1/application/dynamic/configs\":{\"myTools\":[{\"title\":\"钱包\",\"openWay\":1,\"jumpUrl\":\"/account/WalletActivity\"}]}}");
    }

    /**
     * Only fragments already attached are searched, so both pager tabs must have been created. If
     * none matches the class, the test fails with the class in the message.
     */
    private static View tab(WalletActivity wallet, Class<? extends Fragment> type) {
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void toolGridOpensTheBalanceAndTypeOneOpensPoints() {
        seed(12.5, 250);
        HomeActivity home = mineTab();
        GridView tools = home.findViewById(R.id.view_accountBarTools);
        // Item 0 is the only tool seeded, the wallet entry.
        tools.performItemClick(tools.getChildAt(0), 0, 0);
        idle();
        // follow starts the activity the click asked for. That intent carries no "type", so the
        // pager is expected to open on item 0, the red packet tab.
        WalletActivity wallet = (WalletActivity) follow();
        assertEquals(0, ((ViewPager) wallet.findViewById(R.id.viewPager)).getCurrentItem());
        View redPackets = tab(wallet, RedPacketFragment.class);
        // The seeded minimum 10 comes back as a double, hence "10.0" in the withdraw hint.
        assertTrue(texts(redPackets).containsAll(java.util.List.of("12.5", "满10.0元可提现", "积分兑换", "+2.5")));
        // A balance of 12.5 is above the limit of 10, so withdrawing is offered.
        assertTrue(redPackets.findViewById(R.id.tv_withdraw).isEnabled());

        // A "type" extra of 1 selects pager item 1, the points tab.
        Intent points = new Intent(app, WalletActivity.class).putExtra("type", 1);
        assertEquals(1, ((ViewPager) launch(WalletActivity.class, points).findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void exchangingPointsReloadsBothTabs() {
        seed(12.5, 250);
        WalletActivity wallet = launch(WalletActivity.class, new Intent(app, WalletActivity.class).putExtra("type", 1));
        View points = tab(wallet, IntegralFragment.class);
        // Points seeded as 250 are shown as the double "250.0", next to the record's subTypeName.
        assertTrue(texts(points).containsAll(java.util.List.of("250.0", "导航奖励")));
        // Tapping the title opens a dialog whose second text is the exchange rate.
        click(points.findViewById(R.id.title));
        assertEquals("兑换汇率：100积分=1元现金\n", dialogTexts().get(1));

        click(points.findViewById(R.id.tv_withdraw));
        assertEquals("确定兑换？", dialogTexts().get(0));
        // Confirming sends the exchange request with type 3.
        click(withText(latestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(3, requests("paycenter/v1/payment/rewardPoints/exchange").get(0).params.get("type").getAsInt());
        // Four balance loads and two requests for each record list: the exchange reloads both
        // tabs, not only the points tab.
        assertEquals(4, requests("paycenter/v1/payment/wallet/balance/detail").size());
        assertEquals(2, requests("paycenter/v1/payment/wallet/record/list").size());
        assertEquals(2, requests("paycenter/v1/payment/rewardPoints/record/list").size());
    }

    @Test
    public void belowTheMinimumAndWithoutPointsNothingIsOffered() {
        // A balance of 9.5 is below the limit of 10 and there are no points, so neither tab should
        // offer its button.
        seed(9.5, 0);
        // Without a "type" extra both tab fragments are still attached, so tab() finds both.
        WalletActivity wallet = launch(WalletActivity.class);
        assertFalse(tab(wallet, RedPacketFragment.class).findViewById(R.id.tv_withdraw).isEnabled());
        assertFalse(tab(wallet, IntegralFragment.class).findViewById(R.id.tv_withdraw).isEnabled());
    }

    @Test
    public void loadMoreAsksForTheNextPageOfBothRecords() {
        seed(12.5, 250);
        WalletActivity wallet = launch(WalletActivity.class);
        ((SmartRefreshLayout) tab(wallet, RedPacketFragment.class).findViewById(R.id.ptrl_list)).autoLoadMore();
        ((SmartRefreshLayout) tab(wallet, IntegralFragment.class).findViewById(R.id.ptrl_list)).autoLoadMore();
        idle();
        // get(1) is the request after the launch load. Loading more asks for page 2 of each list.
        assertEquals(2, requests("paycenter/v1/payment/wallet/record/list").get(1).params.get("pageNo").getAsInt());
        assertEquals(2, requests("paycenter/v1/payment/rewardPoints/record/list").get(1).params.get("pageNo").getAsInt());
    }
}
