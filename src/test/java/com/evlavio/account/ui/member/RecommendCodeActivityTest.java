/*
 * Checks the referral-code page opened from the member screen. It shows the year card at full
 * price and refuses an empty code without sending a request. An entered code is sent for checking,
 * and the page then shows the referrer and the lowered price from the answer. The code returned by
 * the check goes into the order.
 */
package com.evlavio.account.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;

import org.junit.Test;

/** The yearly card at a referrer's price, up to the pay call. */
public class RecommendCodeActivityTest extends MineTabTestBase {

    @Test
    public void checkedCodeSetsThePriceAndGoesIntoTheOrder() {
        login();
        // The check answers with the code in upper case and 198 to pay.
        server.seedJson("{" + MemberActivityTest.CARDS + "," + MemberActivityTest.WX_ORDER + ",\"paycenter/v1/payment/recommendCode/check\":"
                + "{\"code\":\"R100\",\"name\":\"张三\",\"payAmount\":198}}");
        MemberActivity member = launch(MemberActivity.class);
        RecommendCodeActivity page = (RecommendCodeActivity) open(member.findViewById(R.id.rl_recommend_code));
        TextView pay = page.findViewById(R.id.tv_pay);
        // Before a code is checked, the price is the year card's amount, 298.
        assertEquals("支付金额：298元", pay.getText().toString());
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(java.util.List.of("年卡", "298", "/年", "￥398")));

        click(page.findViewById(R.id.tv_code_auth));
        assertEquals("请输入正确的推荐码！", toast());
        // An empty code fails on the device, so no check request is made.
        assertTrue(requests("paycenter/v1/payment/recommendCode/check").isEmpty());

        type(page, R.id.ed_recommend_code, "r100");
        click(page.findViewById(R.id.tv_code_auth));
        // The code is sent as typed, in lower case.
        assertEquals("{\"code\":\"r100\",\"userId\":\"1\"}", requests("paycenter/v1/payment/recommendCode/check").get(0).params.toString());
        assertEquals("张三", ((TextView) page.findViewById(R.id.tv_recommend_text)).getText().toString());
        // The price switches to the checked payAmount, 198.
        assertEquals("支付金额：198元", pay.getText().toString());

        click(pay);
        payWith("微信支付");
        // The order carries R100 as returned by the check, not the typed r100, along with an empty
        // coupon list.
        assertEquals("{\"itemId\":1,\"paymentFrom\":1,\"paymentType\":2,\"couponIds\":[],\"code\":\"R100\"}",
                requests("paycenter/v1/payment/createOrder").get(0).params.toString());
        weChatPayAnswers(-1);
        assertEquals("支付失败", toast());
        // A failure answer, code -1, shows the failure toast but keeps the page open.
        assertFalse(page.isFinishing());
    }
}
