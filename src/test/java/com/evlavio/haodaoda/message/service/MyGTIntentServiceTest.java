/*
 * Checks the push service at both ends. A local broadcast on BaseApplication.ACTION with type 2
 * starts MyGTIntentService. Starting it gives the application a client id, and the password login
 * then sends that id. Notification taps are routed by the "item" field of the message content's
 * JSON: 37 opens ReportListActivity, and 41 opens WalletActivity with type 1.
 */
package com.evlavio.haodaoda.message.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlavio.account.ui.report.ReportListActivity;
import com.evlavio.account.ui.wallet.WalletActivity;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.login.R;
import com.evlavio.haodaoda.login.ui.login.LoginActivity;
import com.igexin.sdk.message.GTNotificationMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyGTIntentServiceTest extends AppTest {

    @Test
    public void clientIdFromPushGoesWithLogin() {
        // what Home sends 500 ms after it starts: type 2 starts the push service
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(BaseApplication.ACTION).putExtra("type", 2));
        // The local broadcast is delivered on the main looper, so the service start shows up only
        // after idling.
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyGTIntentService.class.getName(), started.getComponent().getClassName());
        // Runs the service's create and one start command, so the client id is set before the
        // login reads it.
        Robolectric.buildService(MyGTIntentService.class, started).create().startCommand(0, 1);
        String clientId = BaseApplication.i().getClientId();
        assertNotNull(clientId);
        LoginActivity login = launch(LoginActivity.class);
        // Switches to account-password login. The agreement box is ticked before the login tap,
        // and then the request's clientId is compared.
        click(withText(login, "账号密码登录"));
        ((EditText) login.findViewById(R.id.ed_login_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_login_psw)).setText("abc123");
        click(login.findViewById(R.id.cb_agreement));
        click(login.findViewById(R.id.tv_account_code));
        assertEquals(clientId, requests("api/hdd/account/v1/password/login").get(0).params.get("clientId").getAsString());
    }

    /**
     * Feeds one notification tap with the given content to the service and returns the next
     * activity it started, or null if it started none.
     */
    private Intent clicked(MyGTIntentService service, String content) {
        GTNotificationMessage message = new GTNotificationMessage();
        message.setContent(content);
        service.onNotificationMessageClicked(service, message);
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationClickOpensReportListOrWallet() {
        MyGTIntentService service = Robolectric.buildService(MyGTIntentService.class).create().get();
        Intent report = clicked(service, "{\"item\":37}");
        assertEquals(ReportListActivity.class.getName(), report.getComponent().getClassName());
        // The activity is started from a service context, so its intent must carry
        // FLAG_ACTIVITY_NEW_TASK. The mask tests that bit alone among any other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, report.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent wallet = clicked(service, "{\"item\":41}");
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(1, wallet.getIntExtra("type", 0));
    }
}
