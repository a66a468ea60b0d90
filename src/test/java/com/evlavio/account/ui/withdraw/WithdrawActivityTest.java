/*
 * Each test logs in, seeds a balance of 12.5 with a limit of 10 plus an Alipay auth string, opens
 * the wallet and taps its withdraw text to reach WithdrawActivity. Payment rows are taken from the
 * RecyclerView's children, and a row counts as selected by the resource its mark image was created
 * from. WeChat's answer is fed in through WXEntryActivity.onResp. The tests then check toasts and
 * which server paths were or were not requested.
 */
package com.evlavio.account.ui.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.account.ui.wallet.WalletActivity;
import com.evlavio.haodaoda.common.constants.Key;
import com.evlavio.haodaoda.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

/** Withdrawing the red packet balance, an account bound first (WeChat auth, Alipay auth). */
public class WithdrawActivityTest extends MineTabTestBase {

    /**
     * open taps the wallet's withdraw text and returns the activity that tap starts.
     */
    private WithdrawActivity withdraw() {
        login();
        server.seedJson("{\"paycenter/v1/payment/wallet/balance/detail\":{\"balance\":12.5,\"minBalanceLimit\":10},"
                + "\"paycenter/v1/payment/alipay/getAuthInfo\":\"apiname=com.alipay.account.auth&app_id=0&sign=x\"}");
        WalletActivity wallet = launch(WalletActivity.class);
        return (WithdrawActivity) open(withText(wallet, "提现"));
    }

    private View row(WithdrawActivity withdraw, int position) {
        // getChildAt indexes attached child views, so position 0 is the WeChat row and 1 the
        // Alipay row, in the order the texts are shown.
        return ((RecyclerView) withdraw.findViewById(R.id.recycler)).getChildAt(position);
    }

    private boolean selected(WithdrawActivity withdraw, int position) {
        ImageView mark = row(withdraw, position).findViewById(R.id.im_select);
        // A row is selected when its mark's drawable was created from common_pay_danxuan.
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.common_pay_danxuan;
    }

    /**
     * Builds the response the WeChat app would return and hands it to a freshly launched
     * WXEntryActivity. idle then lets the bind request and the balance reload run.
     */
    private void weChatAuthAnswers(int errCode, String code) {
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = errCode;
        answer.code = code;
        launch(WXEntryActivity.class).onResp(answer);
        idle();
    }

    @Test
    public void amountAboveTheBalanceOrNoAccountIsRefused() {
        WithdrawActivity withdraw = withdraw();
        assertTrue(texts(withdraw.getWindow().getDecorView()).containsAll(java.util.List.of("12.5", "提现至微信", "未绑定", "提现至支付宝")));
        // 12.51 is one cent over the 12.5 balance, so it is refused before the payment method is
        // checked.
        type(withdraw, R.id.ed_withdraw_fee, "12.51");
        click(withdraw.findViewById(R.id.tv_withdraw));
        assertEquals("提现金额不能大于余额", toast());
        // An amount equal to the balance passes the amount check and is refused only because no
        // account was chosen.
        type(withdraw, R.id.ed_withdraw_fee, "12.5");
        click(withdraw.findViewById(R.id.tv_withdraw));
        assertEquals("请选择支付方式", toast());
        // Neither refusal reaches the withdraw path.
        assertTrue(requests("paycenter/v1/payment/withdraw").isEmpty());
    }

    @Test
    public void weChatIsBoundThenTheAmountGoesOut() {
        WithdrawActivity withdraw = withdraw();
        // The WeChat row is unbound, so tapping it asks whether to bind.
        click(row(withdraw, 0));
        assertEquals("是否绑定微信?", dialogTexts().get(0));
        click(withText(latestDialog().getWindow().getDecorView(), "立即绑定"));
        // The auth request sent to WeChat carries the app id from Key.WECHART.
        Intent auth = weChatRequest();
        assertEquals("weixin://sendreq?appid=" + Key.WECHART.APP_ID, auth.getStringExtra("_mmessage_content"));

        // The load count is taken here so the binding can be shown to cause exactly one more
        // balance load.
        int loads = requests("paycenter/v1/payment/wallet/balance/detail").size();
        weChatAuthAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-9");
        // The WeChat code is bound with accountType 2, the same number the withdrawal later sends
        // as paymentType.
        assertEquals("{\"authCode\":\"wx-code-9\",\"accountType\":2}", requests("paycenter/v1/payment/thirdAccount/bind").get(0).params.toString());
        assertEquals(loads + 1, requests("paycenter/v1/payment/wallet/balance/detail").size());

        type(withdraw, R.id.ed_withdraw_fee, "10");
        click(withdraw.findViewById(R.id.tv_withdraw));
        // The amount is sent as the string typed, "10", not as a number.
        assertEquals("{\"amount\":\"10\",\"paymentType\":2}", requests("paycenter/v1/payment/withdraw").get(0).params.toString());
        assertEquals("提现成功", toast());
        // A successful withdrawal shows a toast and closes the screen.
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void cancelledBindingDropsTheChoice() throws InterruptedException {
        WithdrawActivity withdraw = withdraw();
        type(withdraw, R.id.ed_withdraw_fee, "10");
        click(row(withdraw, 0));
        click(withText(latestDialog().getWindow().getDecorView(), "立即绑定"));
        // A cancelled auth has no code, so no bind is sent and the WeChat choice is dropped.
        weChatAuthAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        click(withdraw.findViewById(R.id.tv_withdraw));
        assertEquals("请选择支付方式", toast());

        click(row(withdraw, 1));
        click(withText(latestDialog().getWindow().getDecorView(), "立即绑定"));
        // Binding Alipay fetches the auth info once and marks the row selected at once.
        assertEquals(1, requests("paycenter/v1/payment/alipay/getAuthInfo").size());
        assertTrue(selected(withdraw, 1));
        // The choice is cleared later on another thread, so the loop sleeps and drains the main
        // looper until the mark is gone. It gives up after 100 rounds of 50 ms, about 5 seconds.
        for (int i = 0; i < 100 && selected(withdraw, 1); i++) {
            Thread.sleep(50);
            idle();
        }
        click(withdraw.findViewById(R.id.tv_withdraw));
        assertEquals("请选择支付方式", toast());
        // After both failed bindings, no bind and no withdrawal ever reached the server.
        assertTrue(requests("paycenter/v1/payment/thirdAccount/bind").isEmpty());
        assertTrue(requests("paycenter/v1/payment/withdraw").isEmpty());
    }
}
