/*
 * Exercises the Mine tab of the home screen, logged in and logged out. CARD_AND_TOOLS seeds the
 * member card, one recommended tool pointing at the wallet, and the invite share data. Each test
 * opens the tab through mineTab() and checks what the popup section shows or which screen a tap
 * opens. The invite test follows the share sheet through to the WeChat request and then opens the
 * QR dialog, and the help test runs without logging in.
 */
package com.evlavio.account.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.evlavio.account.MineTabTestBase;
import com.evlavio.account.R;
import com.evlavio.account.ui.wallet.WalletActivity;
import com.evlavio.account.view.CodeDialog;
import com.evlavio.haodaoda.common.view.browser.BrowserActivity;
import com.evlavio.haodaoda.login.ui.login.LoginActivity;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.stub.server.StubServer;

import org.junit.Test;

import java.util.List;

/** The Mine tab, logged in and out, invite, QR code and help. */
public class AccountFragmentTest extends MineTabTestBase {

    /**
     * Seeds three resources at once: the member rights card, the dynamic tool configuration with a
     * single recommended tool and no own tools, and the share payload used by the invite sheet.
     */
    private static final String CARD_AND_TOOLS = "{\"paycenter/v1/payment/vipRightsInfo\":{\"memberExpireTime\":\"2030-01-01\","
            + "\"tip\":\"尊享会员\",\"rights\":[{\"title\":\"避限行\"}]},\"operation/v1/application/dynamic/configs\":"
            + "{\"recommendTools\":[{\"title\":\"钱包\",\"openWay\":1,\"jumpUrl\":\"/account/WalletActivity\"}],\"myTools\":[]},"
            + "\"api/hdd/account/v1/sharing\":{\"title\":\"好到达\",\"url\":\"https://share.example/i?u=1\"}}";

    @Test
    public void loggedInShowsProfileCardAndToolsAndOpensATool() {
        login();
        // the same user as registered by SMS code, with no sex (a seed replaces the resource)
        server.seedJson("{\"" + StubServer.USERS + "\":[{\"id\":\"1\",\"mobile\":\"13800000000\",\"token\":\"" + TOKEN + "\",\"nickName\":\"老王\"}]}");
        server.seedJson(CARD_AND_TOOLS);
        HomeActivity home = mineTab();
        List<String> shown = texts(home.findViewById(R.id.ll_popup));
        // The message carries the whole text list, so a missing item can be seen on failure.
        assertTrue(shown.toString(), shown.containsAll(List.of("老王", "实名认证", "尊享会员", "到期时间：2030-01-01", "避限行", "钱包")));
        assertTrue(home.findViewById(R.id.im_account_code).isShown());
        // Both tool keys are requested in one call, in this order.
        assertTrue(requests("operation/v1/application/dynamic/configs").stream()
                .anyMatch(r -> r.params.get("keys").toString().equals("[\"recommendTools\",\"myTools\"]")));

        GridView tools = home.findViewById(R.id.view_recommendTools);
        // performItemClick goes through the grid's item listener, so the tool's jumpUrl leads to
        // the wallet screen.
        tools.performItemClick(tools.getChildAt(0), 0, 0);
        idle();
        assertTrue(follow() instanceof WalletActivity);
    }

    @Test
    public void loggedOutShowsLoginEntryAndSendsProfileTapsToLogin() {
        server.seedJson(CARD_AND_TOOLS);
        HomeActivity home = mineTab();
        assertTrue(texts(home.findViewById(R.id.ll_popup)).contains("登录/注册"));
        // Logged out, user 1's profile is never requested.
        assertTrue(requests("api/hdd/account/v1/user/1").isEmpty());
        // Both the name and the membership button lead to login when logged out.
        assertTrue(open(home.findViewById(R.id.tv_account_name)) instanceof LoginActivity);
        assertTrue(open(withText(home, "开通会员")) instanceof LoginActivity);
    }

    @Test
    public void inviteSharesToWeChatAndCodeShowsQr() throws InterruptedException {
        login();
        // Makes WeChat look installed before sharing.
        installWeChat();
        server.seedJson(CARD_AND_TOOLS);
        HomeActivity home = mineTab();
        open(home.findViewById(R.id.view_invite));
        // The invite tap requests the share data with type 1.
        assertEquals(1, requests("api/hdd/account/v1/sharing").get(0).params.get("type").getAsInt());
        // The share sheet is a popup window, not a dialog.
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        click(sheet.getContentView().findViewById(com.evlavio.haodaoda.common.R.id.ll_share_haoyou));
        // The share completes asynchronously, so the loop waits at most 50 rounds of 20 ms, about
        // 1 s, for an activity start.
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        Intent sent = weChatRequest();
        assertNotNull(sent);
        assertEquals("https://share.example/i?u=1", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
        // Scene 0 is WeChat's chat session scene, matching the friend entry tapped in the sheet.
        assertEquals(0, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        open(home.findViewById(R.id.im_account_code));
        CodeDialog code = (CodeDialog) latestDialog();
        assertTrue(code.isShowing());
        ImageView qr = code.findViewById(R.id.im_code);
        // The QR bitmap is generated 480 pixels wide.
        assertEquals(480, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void helpOpensTheHelpCentrePageWithoutLogin() {
        HomeActivity home = mineTab();
        BrowserActivity page = (BrowserActivity) open(home.findViewById(R.id.view_help));
        assertEquals("帮助中心", page.getIntent().getStringExtra("title_text"));
        assertTrue(page.getIntent().getStringExtra("url").endsWith("#/helpCenter"));
        // Opening help starts no further activity, such as login.
        assertNull(follow());
    }
}
