/*
 * Robolectric tests of the login screen in its SMS-code and password modes, plus its agreement
 * links. The public static members MD5_ABC123, type and dialogMessage are shared with the reset
 * and set-password tests. Both password login and code login must store the token the server holds
 * for its first user. Invalid input must raise a dialog without sending any request.
 */
package com.evlavio.haodaoda.login.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.login.R;
import com.evlavio.haodaoda.login.ui.code.CodeActivity;
import com.evlavio.haodaoda.login.ui.psw.SettingPswActivity;
import com.evlavio.stub.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;

public class LoginActivityTest extends AppTest {

    /**
     * The value the app sends in place of the typed password abc123; tests compare it with the
     * password field of each request.
     */
    public static final String MD5_ABC123 = "e99a18c428cb38d5f260853678922e03";

    /**
     * Sets the text directly, so text watchers on the field still fire but no key events are sent.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String dialogMessage() {
        // Returns the first text in the newest dialog's view tree, which for these dialogs is the
        // message.
        return texts(latestDialog().getWindow().getDecorView()).get(0);
    }

    private String serverToken() {
        // Reads the token of the first entry in the server's user list, the user this login must
        // end up as.
        return server.get(StubServer.USERS).getAsJsonArray().get(0).getAsJsonObject().get("token").getAsString();
    }

    /** The login screen in password mode with phone and password typed in. */
    private LoginActivity passwordMode(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        click(withText(login, "账号密码登录"));
        type(login, R.id.ed_login_phone, phone);
        type(login, R.id.ed_login_psw, password);
        return login;
    }

    @Test
    public void passwordLoginSavesTokenAndCloses() {
        server.seedJson("{\"" + StubServer.USERS + "\":[{\"id\":\"1\",\"mobile\":\"13800000000\",\"havePassword\":true}]}");
        LoginActivity login = passwordMode("13800000000", "abc123");
        // Ticking the agreement is required; without it the agreement dialog blocks the request,
        // as the next test shows.
        click(login.findViewById(R.id.cb_agreement));
        click(login.findViewById(R.id.tv_account_code));
        JsonObject sent = requests("api/hdd/account/v1/password/login").get(0).params;
        assertEquals("13800000000", sent.get("mobile").getAsString());
        assertEquals(MD5_ABC123, sent.get("password").getAsString());
        assertEquals(serverToken(), AppCache.getUserToken(app));
        // The user id comes from the seeded user with id "1".
        assertEquals("1", AppCache.getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongInputIsRefusedBeforeAnyRequest() {
        LoginActivity login = passwordMode("13800000000", "abc123");
        click(login.findViewById(R.id.tv_account_code));
        // The checks run in order (agreement, phone, password) and stop at the first failure, so
        // each correction exposes the next message.
        assertEquals("请阅读并且同意《用户协议》和《隐私政策》", dialogMessage());
        click(login.findViewById(R.id.cb_agreement));
        // A number starting with 12 is refused while 13 passes, so the phone check looks at more
        // than the length.
        type(login, R.id.ed_login_phone, "12800000000");
        click(login.findViewById(R.id.tv_account_code));
        assertEquals("请输入正确手机号", dialogMessage());
        type(login, R.id.ed_login_phone, "13800000000");
        // Four characters are refused, while the six-character abc123 passes in the other tests.
        type(login, R.id.ed_login_psw, "abc1");
        click(login.findViewById(R.id.tv_account_code));
        assertEquals("请输入正确的密码", dialogMessage());
        // No request of any kind reached the server.
        assertTrue(server.requests().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirOwnPages() {
        LoginActivity login = launch(LoginActivity.class);
        click(withText(login, "《用户协议》"));
        Intent page = startedActivities().get(0);
        assertTrue(page.getStringExtra("url").endsWith("/service-agreement.html"));
        assertEquals("用户协议", page.getStringExtra("title_text"));
        click(withText(login, "《隐私政策》"));
        assertTrue(startedActivities().get(0).getStringExtra("url").endsWith("/privacy-agreement.html"));
    }

    @Test
    public void smsCodeLoginOfNewUserAsksForAPassword() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.ed_login_phone, "13800000002");
        click(login.findViewById(R.id.cb_agreement));
        click(withText(login, "获取验证码"));
        // Type 0 marks the login purpose of the SMS send.
        assertEquals(0, requests("api/hdd/message/v1/sms/send").get(0).params.get("type").getAsInt());
        CodeActivity code = (CodeActivity) follow();
        // The code screen shows the number grouped 3-4-4 with spaces.
        assertEquals("138 0000 0002", ((TextView) code.findViewById(R.id.tv_account_phone)).getText().toString());
        // The second child of the verify-code view is the EditText that takes the digits.
        EditText digits = (EditText) ((android.view.ViewGroup) code.findViewById(R.id.myViewVerifyCode)).getChildAt(1);
        TextView loginButton = code.findViewById(R.id.tv_account_login);
        digits.setText("12345");
        // The login button enables only once all six digits are in.
        assertFalse("five digits are not a code", loginButton.isEnabled());
        digits.setText("123456");
        click(loginButton);
        JsonObject sent = requests("api/hdd/account/v1/sms/login").get(0).params;
        assertEquals("13800000002", sent.get("mobile").getAsString());
        assertEquals("123456", sent.get("code").getAsString());
        assertEquals(serverToken(), AppCache.getUserToken(app));
        // Without a seeded user that has a password, code login leads to the set-password screen
        // and closes both the code and the login screens.
        assertEquals(SettingPswActivity.class.getName(), startedActivities().get(0).getComponent().getClassName());
        assertTrue(code.isFinishing());
        assertTrue(login.isFinishing());
    }
}
