/*
 * Robolectric tests of the set-password screen for a logged-in user. fill logs in, types both
 * fields and presses commit, so each test only checks the outcome: equal entries send the set
 * request, while a mismatch shows a dialog and sends nothing.
 */
package com.evlavio.haodaoda.login.ui.psw;

import static com.evlavio.haodaoda.login.ui.login.LoginActivityTest.MD5_ABC123;
import static com.evlavio.haodaoda.login.ui.login.LoginActivityTest.dialogMessage;
import static com.evlavio.haodaoda.login.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.login.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingPswActivityTest extends AppTest {

    private static final String SET = "api/hdd/account/v1/password/set";

    private SettingPswActivity fill(String password, String again) {
        login();
        SettingPswActivity screen = launch(SettingPswActivity.class);
        type(screen, R.id.ed_psw, password);
        type(screen, R.id.ed_commit_psw, again);
        click(screen.findViewById(R.id.tv_account_code));
        return screen;
    }

    @Test
    public void equalPasswordsAreSet() {
        SettingPswActivity screen = fill("abc123", "abc123");
        JsonObject sent = requests(SET).get(0).params;
        assertEquals(MD5_ABC123, sent.get("password").getAsString());
        // oldPassword is sent as an empty string, not left out.
        assertEquals("", sent.get("oldPassword").getAsString());
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mismatchIsRefused() {
        SettingPswActivity screen = fill("abc123", "abc124");
        assertEquals("两次密码不一致", dialogMessage());
        assertTrue(requests(SET).isEmpty());
        // The screen stays open after the mismatch so the user can type again.
        assertFalse(screen.isFinishing());
    }
}
