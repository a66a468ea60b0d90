/*
 * Drives the account screen from the Mine tab in a logged-in session and checks what reaches the
 * server and what the screens show afterwards. Each test starts with account(), which logs in,
 * opens Home on the Mine tab and follows the tap on the account name. The home field keeps that
 * Home so later asserts can see the tab refresh. Requests are read back from the test server by
 * path. WeChat's answers are delivered by launching its callback screen and calling onResp.
 */
package com.evlavio.account.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.constants.Key;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.haodaoda.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** My account (nickname, sex, WeChat, closing), mobile number and password. */
public class AccountActivityTest extends MineTabTestBase {

    /**
     * Set by account(); tests read it after acting on the account screen to check that the Mine
     * tab's popup reflects the change.
     */
    private HomeActivity home;

    private AccountActivity account() {
        login();
        home = mineTab();
        return (AccountActivity) open(home.findViewById(R.id.tv_account_name));
    }

    @Test
    public void savedNicknameAndSexReachTheServerAndTheMineTab() {
        AccountActivity account = account();
        // The screen opens with the logged-in user's nickname and number, and with the WeChat row
        // offering 去绑定.
        assertTrue(texts(account.getWindow().getDecorView()).containsAll(java.util.List.of("老王", "13800000000", "去绑定")));
        type(account, R.id.et_nick_name, "小李");
        click(account.findViewById(R.id.rb_woman));
        click(account.findViewById(R.id.tv_save));
        JsonObject sent = requests("api/hdd/account/v1/user/update").get(0).params;
        // The update carries user id 1 with the new nickname and sex, and the sex is sent as the
        // displayed character. Comparing the exact JSON string also pins the key order.
        assertEquals("{\"sex\":\"女\",\"nickName\":\"小李\",\"id\":\"1\"}", sent.toString());
        // The Mine tab's popup shows the new name without the test reopening the tab.
        assertTrue(texts(home.findViewById(R.id.ll_popup)).contains("小李"));
    }

    @Test
    public void emptyNicknameIsNotSaved() {
        AccountActivity account = account();
        // The check treats whitespace-only text as empty, so no update request is sent.
        type(account, R.id.et_nick_name, "  ");
        click(account.findViewById(R.id.tv_save));
        assertEquals("请输入昵称", toast());
        assertTrue(requests("api/hdd/account/v1/user/update").isEmpty());
    }

    @Test
    public void weChatBindingSendsTheCodeWeChatGaveBack() {
        AccountActivity account = account();
        click(account.findViewById(R.id.tv_wechart));
        Intent auth = weChatRequest();
        // The auth request reaches WeChat through the SDK's intent extras: the message content
        // names the app id, and the scope asks for user info.
        assertEquals("weixin://sendreq?appid=" + Key.WECHART.APP_ID, auth.getStringExtra("_mmessage_content"));
        assertEquals("snsapi_userinfo", auth.getStringExtra("_wxapi_sendauth_req_scope"));

        // One response object is sent twice to the same callback screen, first as a cancel and
        // then as a success.
        WXEntryActivity entry = launch(WXEntryActivity.class);
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(answer);
        idle();
        assertEquals("已取消微信绑定", toast());
        // A cancel only shows a toast; no bind request goes out.
        assertTrue(requests("paycenter/v1/payment/thirdAccount/bind").isEmpty());

        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "wx-code-1";
        entry.onResp(answer);
        idle();
        // On success, the code WeChat returned is bound with accountType 2, a toast confirms it
        // and the callback screen finishes.
        assertEquals("{\"authCode\":\"wx-code-1\",\"accountType\":2}", requests("paycenter/v1/payment/thirdAccount/bind").get(0).params.toString());
        assertEquals("绑定成功", toast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void closingTheAccountLogsOut() {
        AccountActivity account = account();
        click(account.findViewById(R.id.tv_account_close));
        // Closing needs the confirm dialog's 注销 button, after which exactly one closing request is
        // sent.
        click(withText(latestDialog().getWindow().getDecorView(), "注销"));
        assertEquals(1, requests("api/hdd/account/v1/user/closing").size());
        assertTrue(account.isFinishing());
        // After closing, the stored token is cleared and the Mine tab falls back to the 登录/注册
        // label.
        assertEquals("", AppCache.getUserToken(app));
        assertTrue(texts(home.findViewById(R.id.ll_popup)).contains("登录/注册"));
    }

    @Test
    public void mobileNumberChangeChecksTheNumberAndReloadsTheAccount() {
        AccountActivity account = account();
        // The double-tap guard is waited out by hand instead of using open(). That lets the test
        // peek at the result request, which stays in place for follow(), and answer it later.
        idleFor(1100);
        click(account.findViewById(R.id.view_mobile));
        IntentForResult asked = shadowOf(account).peekNextStartedActivityForResult();
        Activity phone = follow();
        // The current number is shown split into groups of 3, 4 and 4 digits.
        assertEquals("138 0000 0000", ((android.widget.TextView) phone.findViewById(R.id.tv_account_phone)).getText().toString());

        type(phone, R.id.ed_modify_phone, "1390000");
        click(phone.findViewById(R.id.tv_send_code));
        // A 7-digit number is refused in a dialog before any SMS request goes out.
        assertEquals("请输入正确的手机号", dialogTexts().get(0));
        assertTrue(requests("api/hdd/message/v1/sms/send").isEmpty());

        type(phone, R.id.ed_modify_phone, "13900000000");
        click(phone.findViewById(R.id.tv_send_code));
        // This flow sends SMS type 3, while the password reset below sends 2.
        assertEquals(3, requests("api/hdd/message/v1/sms/send").get(0).params.get("type").getAsInt());
        type(phone, R.id.ed_modify_code, "123456");
        click(phone.findViewById(R.id.tv_account_code));
        assertEquals("{\"mobile\":\"13900000000\",\"code\":\"123456\"}", requests("api/hdd/account/v1/mobile/modify").get(0).params.toString());
        assertEquals("手机号修改成功", toast());

        int loads = requests("api/hdd/account/v1/user/1").size();
        // Hands the phone screen's result code and intent back to the account screen, as the
        // system does when a started-for-result screen finishes.
        shadowOf(account).receiveResult(asked.intent, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        idle();
        // Counting user loads before and after shows that the extra load comes from the result,
        // not from the first opening.
        assertEquals(loads + 1, requests("api/hdd/account/v1/user/1").size());
    }

    @Test
    public void passwordChangeChecksTheRepeatAndLeadsToReset() {
        AccountActivity account = account();
        Activity psw = open(account.findViewById(R.id.view_psw));
        type(psw, R.id.ed_old_psw, "abc123");
        type(psw, R.id.ed_psw, "abc456");
        type(psw, R.id.ed_commit_psw, "abc457");
        // The new password and its repeat differ by one character, so the change is refused
        // locally with no set request.
        click(psw.findViewById(R.id.tv_account_code));
        assertEquals("两次密码不一致", dialogTexts().get(0));
        assertTrue(requests("api/hdd/account/v1/password/set").isEmpty());

        // The reset screen is opened from the change screen, which stays open and is used again
        // after the reset.
        Activity reset = open(psw.findViewById(R.id.tv_reset_psw));
        type(reset, R.id.ed_login_phone, "13800000000");
        click(reset.findViewById(R.id.tv_send_code));
        assertEquals(2, requests("api/hdd/message/v1/sms/send").get(0).params.get("type").getAsInt());
        type(reset, R.id.ed_psw_code, "123456");
        type(reset, R.id.ed_psw, "abc123");
        type(reset, R.id.ed_commit_psw, "abc123");
        click(reset.findViewById(R.id.tv_account_code));
        // The password is not sent as typed: the same fixed value appears here and as oldPassword
        // below, and both come from the input abc123.
        assertEquals("e9a5b934db6905019371cfe0d9a9ede8", requests("api/hdd/account/v1/password/forget").get(0).params.get("password").getAsString());
        assertEquals("重置密码成功", toast());

        // Only the repeat field is corrected; the old and new passwords typed earlier are still in
        // their fields.
        type(psw, R.id.ed_commit_psw, "abc456");
        click(psw.findViewById(R.id.tv_account_code));
        assertEquals("e9a5b934db6905019371cfe0d9a9ede8", requests("api/hdd/account/v1/password/set").get(0).params.get("oldPassword").getAsString());
        assertEquals("修改成功", toast());
        // A successful change closes the change screen.
        assertTrue(psw.isFinishing());
    }
}
