/*
 * Checks the membership purchase screen from the card choice up to the pay call. seed() logs in
 * and seeds two cards, a WeChat order, one usable coupon, a coupon selection at a reduced amount
 * and an expired member state. Tests then read request bodies by path and order. weChatPayAnswers
 * feeds in a WeChat result code, and the toast, the finishing state and the count of member-card
 * reloads show the reaction. Paying for another account goes through PayMemberActivity, after
 * which the member screen orders a multi-item recharge instead of a single card.
 */
package com.evlavio.account.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;

import org.junit.Test;

/**
 * Buying membership for oneself or for others up to the pay call. WeChat and Alipay
 * can't pay here: their answers are not paid, the orders stay unpaid and the member card unchanged.
 */
public class MemberActivityTest extends MineTabTestBase {

    /**
     * Package-visible so the record and referral tests reuse the same two cards. The year card,
     * itemId 1, comes first and carries one right with a description.
     */
    static final String CARDS = "\"paycenter/v1/payment/vipItemList\":[{\"itemId\":1,\"name\":\"年卡\",\"currentPrice\":\"298/年\","
            + "\"originalPrice\":\"398\",\"amount\":298,\"clientType\":1,\"rights\":[{\"title\":\"避限行\",\"desc\":\"避开限行路段\"}]},"
            + "{\"itemId\":2,\"name\":\"月卡\",\"currentPrice\":\"30/月\",\"originalPrice\":\"40\",\"amount\":30,\"clientType\":1}]";
    /**
     * Order fields in the shape of a WeChat pay request, reused by the referral test.
     */
    static final String WX_ORDER = "\"paycenter/v1/payment/createOrder\":{\"mch_id\":\"m1\",\"prepay_id\":\"wx-prepay-1\","
            + "\"nonce_str\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}";

    private void seed() {
        login();
        // The coupon list yields one usable coupon, and coupon/select returns it with 268.5 to
        // pay, so the screen opens with the coupon already applied.
        server.seedJson("{" + CARDS + "," + WX_ORDER + ",\"paycenter/v1/payment/couponList\":[{\"id\":\"c1\",\"name\":\"满减券\","
                + "\"allowUse\":true}],\"paycenter/v1/payment/coupon/select\":{\"id\":\"c1\",\"payAmount\":268.5},"
                + "\"paycenter/v1/payment/vipRightsInfo\":{\"memberHaveExpire\":true}}");
    }

    private String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView()).toString();
    }

    @Test
    public void weChatOrderFromTheMemberCardStaysUnpaidWhenCancelled() {
        seed();
        HomeActivity home = mineTab();
        MemberActivity member = (MemberActivity) open(withText(home, "开通会员"));
        // 268.5 is shown with two decimals as 268.50.
        assertTrue(screen(member), screen(member).contains("已选择：满减券") && screen(member).contains("支付金额：268.50元"));
        // The first card is preselected, so the select call carries cardType 1 and the first
        // coupon id.
        assertEquals("{\"cardType\":\"1\",\"couponId\":\"c1\",\"userId\":\"1\"}", requests("paycenter/v1/payment/coupon/select").get(0).params.toString());

        click(member.findViewById(R.id.tv_pay));
        payWith("微信支付");
        // WeChat maps to paymentType 2, and the selected coupon goes into couponIds.
        assertEquals("{\"itemId\":1,\"paymentFrom\":1,\"paymentType\":2,\"couponIds\":[\"c1\"]}",
                requests("paycenter/v1/payment/createOrder").get(0).params.toString());

        // Counted before the answer, so a reload after it would raise the count.
        int cardLoads = requests("paycenter/v1/payment/vipRightsInfo").size();
        // Code -2 is WeChat's user-cancel code. It finishes the answering activity and shows the
        // cancel toast.
        assertTrue(weChatPayAnswers(-2).isFinishing());
        assertEquals("支付取消", toast());
        assertTrue(member.isFinishing());
        // A cancel doesn't reload the member card.
        assertEquals(cardLoads, requests("paycenter/v1/payment/vipRightsInfo").size());
    }

    /** Only a test reports a paid answer: the screens that wait for it react. */
    @Test
    public void aPaidAnswerClosesTheScreenAndReloadsTheMemberCard() {
        seed();
        HomeActivity home = mineTab();
        MemberActivity member = (MemberActivity) open(withText(home, "开通会员"));
        int cardLoads = requests("paycenter/v1/payment/vipRightsInfo").size();
        // Code 0 is success, and the waiting screens react to it even though no order was created
        // in this test.
        weChatPayAnswers(0);
        assertEquals("支付成功", toast());
        assertTrue(member.isFinishing());
        // Success triggers exactly one reload of the card.
        assertEquals(cardLoads + 1, requests("paycenter/v1/payment/vipRightsInfo").size());
    }

    @Test
    public void alipayAnswersNotPaid() throws InterruptedException {
        seed();
        MemberActivity member = launch(MemberActivity.class);
        click(member.findViewById(R.id.tv_pay));
        payWith("支付宝支付");
        // Alipay maps to paymentType 1.
        assertEquals(1, requests("paycenter/v1/payment/createOrder").get(0).params.get("paymentType").getAsInt());
        // The Alipay answer arrives asynchronously, so the loop waits at most 100 rounds of 50 ms,
        // about 5 s, for the screen to finish.
        for (int i = 0; i < 100 && !member.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("支付失败", toast());
        assertTrue(member.isFinishing());
    }

    @Test
    public void anotherCardLoadsItsOwnCouponsAndRightsShowTheirText() {
        seed();
        MemberActivity member = launch(MemberActivity.class);
        GridView rights = member.findViewById(R.id.gridview);
        // Tapping a right opens a dialog with its desc text.
        rights.performItemClick(rights.getChildAt(0), 0, 0);
        assertTrue(dialogTexts().contains("避开限行路段"));
        pickCard(member, "月卡");
        // Picking the month card reloads coupons with type 2 as the second couponList request,
        // then selects with cardType 2.
        assertEquals(2, requests("paycenter/v1/payment/couponList").get(1).params.get("type").getAsInt());
        assertEquals("2", requests("paycenter/v1/payment/coupon/select").get(1).params.get("cardType").getAsString());
    }

    @Test
    public void payingForAnotherAccountOrdersTheSumOfTheAccounts() {
        seed();
        // The other-account lookup answers with the month card and 30 to pay.
        server.seedJson("{\"paycenter/v1/payment/recharge/other\":{\"cardType\":\"2\",\"mobile\":\"13900000000\",\"payAmount\":30}}");
        MemberActivity member = launch(MemberActivity.class);
        click(member.findViewById(R.id.tv_add_pay));
        PayMemberActivity other = (PayMemberActivity) followParcelled();
        assertTrue(screen(other).contains("添加代付账号"));
        type(other, R.id.ed_pay_phone, "1390000");
        click(other.findViewById(R.id.tv_pay));
        // Seven digits are refused with a toast, and the later count of one recharge request shows
        // nothing was sent for them.
        assertEquals("请输入正确的手机号", toast());

        pickCard(other, "月卡");
        type(other, R.id.ed_pay_phone, "13900000000");
        click(other.findViewById(R.id.tv_pay));
        assertEquals("{\"cardType\":\"2\",\"mobile\":\"13900000000\",\"userId\":\"1\"}",
                requests("paycenter/v1/payment/recharge/other").get(0).params.toString());
        assertTrue(other.isFinishing());
        // With another account added, the coupon row hides and the amount comes from that
        // account's payAmount.
        assertFalse(member.findViewById(R.id.rl_coupon).isShown());
        assertTrue(screen(member), screen(member).contains("13900000000") && screen(member).contains("支付金额：30元"));

        click(member.findViewById(R.id.tv_pay));
        payWith("微信支付");
        // The multi-item order lists each added account with its card and amount, and payAmount is
        // their total: one account at 30 gives 30.0.
        assertEquals("{\"itemList\":[{\"cardType\":\"2\",\"mobile\":\"13900000000\",\"payAmount\":30.0}],\"payAmount\":30.0,\"paymentType\":2}",
                requests("paycenter/v1/payment/createOrderMulti").get(0).params.toString());

        click(member.findViewById(R.id.tv_add_pay));
        other = (PayMemberActivity) followParcelled();
        type(other, R.id.ed_pay_phone, "13900000000");
        click(other.findViewById(R.id.tv_pay));
        // Adding the same number again is refused on the device, so the recharge lookup count
        // stays at one.
        assertEquals("当前账号已添加", toast());
        assertEquals(1, requests("paycenter/v1/payment/recharge/other").size());
    }
}
