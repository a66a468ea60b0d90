/*
 * Robolectric tests of the password-reset screen, opened both from the login screen's password
 * mode and directly. The first test follows the whole flow: the SMS code is sent with type 2, then
 * the forget request carries the phone, the code and MD5_ABC123 for the typed abc123. The second
 * checks that a five-digit code is refused with a dialog before any request. Typing and dialog
 * reading reuse the helpers in LoginActivityTest.
 */
package com.evlavio.haodaoda.login.ui.find;

import static com.evlavio.haodaoda.login.ui.login.LoginActivityTest.MD5_ABC123;
import static com.evlavio.haodaoda.login.ui.login.LoginActivityTest.dialogMessage;
import static com.evlavio.haodaoda.login.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.login.R;
import com.evlavio.haodaoda.login.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FindPswActivityTest extends AppTest {

    private static final String FORGET = "api/hdd/account/v1/password/forget";

    @Test
    public void resetFromTheLoginScreen() {
        LoginActivity login = launch(LoginActivity.class);
        click(withText(login, "账号密码登录"));
        click(withText(login, "忘记密码？"));
        FindPswActivity find = (FindPswActivity) follow();
        type(find, R.id.ed_login_phone, "13800000003");
        TextView sendCode = find.findViewById(R.id.tv_send_code);
        click(sendCode);
        // Type 2 marks the reset purpose; the login test expects type 0 for its code.
        assertEquals(2, requests("api/hdd/message/v1/sms/send").get(0).params.get("type").getAsInt());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The send button stays disabled while its countdown runs, so a second tap cannot resend.
        assertFalse("the countdown runs", sendCode.isEnabled());
        type(find, R.id.ed_psw_code, "123456");
        type(find, R.id.ed_psw, "abc123");
        type(find, R.id.ed_commit_psw, "abc123");
        click(find.findViewById(R.id.tv_account_code));
        JsonObject sent = requests(FORGET).get(0).params;
        assertEquals("13800000003", sent.get("mobile").getAsString());
        assertEquals("123456", sent.get("code").getAsString());
        // The password goes out as MD5_ABC123, not as the typed text.
        assertEquals(MD5_ABC123, sent.get("password").getAsString());
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(find.isFinishing());
    }

    @Test
    public void shortCodeIsRefused() {
        FindPswActivity find = launch(FindPswActivity.class);
        type(find, R.id.ed_login_phone, "13800000003");
        // Five digits, one fewer than the six that succeed in the other test.
        type(find, R.id.ed_psw_code, "12345");
        type(find, R.id.ed_psw, "abc123");
        type(find, R.id.ed_commit_psw, "abc123");
        click(find.findViewById(R.id.tv_account_code));
        assertEquals("请输入正确的验证码", dialogMessage());
        // No forget request was sent, so validation stops the flow before the network.
        assertTrue(requests(FORGET).isEmpty());
    }
}
