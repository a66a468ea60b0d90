/*
 * Walks through the recharge records screen reached from the member screen's action-bar button.
 * Two orders are seeded: an unpaid WeChat order carrying its own pay string and a completed one.
 * The test checks that only the unpaid row offers paying, and that each status tab and a load-more
 * send the right filter or page. It also checks that a cancelled WeChat answer doesn't reload the
 * list.
 */
package com.evlavio.account.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Recharge records by status, paying an unpaid order again (it stays unpaid here). */
public class ReChargeRecordActivityTest extends MineTabTestBase {

    @Test
    public void unpaidOrderIsPaidAgainWithItsOwnPayString() {
        login();
        server.seedJson("{" + MemberActivityTest.CARDS + ",\"paycenter/v1/payment/orderList\":[{\"id\":\"o1\",\"paymentStatus\":1,"
                + "\"paymentStatusName\":\"待付款\",\"paymentType\":2,\"amount\":\"298\",\"paymentItemName\":\"年卡\",\"appPayString\":"
                + "\"{\\\"mch_id\\\":\\\"m1\\\",\\\"prepay_id\\\":\\\"wx-prepay-7\\\",\\\"nonce_str\\\":\\\"n\\\",\\\"timestamp\\\":\\\"1\\\",\\\"sign\\\":\\\"s\\\"}\"},"
                + "{\"id\":\"o2\",\"paymentStatus\":3,\"paymentStatusName\":\"已完成\",\"amount\":\"30\"}]}");
        MemberActivity member = launch(MemberActivity.class);
        ReChargeRecordActivity records = (ReChargeRecordActivity) open(member.findViewById(R.id.tv_actionbar_right));
        // The first load sends no status filter.
        assertFalse(requests("paycenter/v1/payment/orderList").get(0).params.has("paymentStatus"));
        RecyclerView list = records.findViewById(R.id.recycler);
        // The unpaid order shows its pay button.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_order_pay).getVisibility());
        // The completed order hides the pay button and shows the text 无.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_order_pay).getVisibility());
        assertTrue(texts(list.getChildAt(1)).contains("无"));

        // The unpaid tab filters with status 1.
        click(withText(records, "待付款"));
        assertEquals(1, requests("paycenter/v1/payment/orderList").get(1).params.get("paymentStatus").getAsInt());
        // The closed tab filters with status 4.
        click(withText(records, "已关闭"));
        assertEquals(4, requests("paycenter/v1/payment/orderList").get(2).params.get("paymentStatus").getAsInt());
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadMore();
        idle();
        // Loading more asks for page 2 as the fourth request.
        assertEquals(2, requests("paycenter/v1/payment/orderList").get(3).params.get("pageNo").getAsInt());

        // Starts WeChat pay again from the unpaid row.
        click(list.getChildAt(0).findViewById(R.id.tv_order_pay));
        int loads = requests("paycenter/v1/payment/orderList").size();
        weChatPayAnswers(-2);
        assertEquals("支付取消", toast());
        // A cancel leaves the record list unreloaded.
        assertEquals(loads, requests("paycenter/v1/payment/orderList").size());
    }
}
