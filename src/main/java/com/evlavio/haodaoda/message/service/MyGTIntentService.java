/*
 * Receives callbacks from the push SDK. It stores the client id it is given on the application
 * object. When a notification is tapped, it parses the notification content as JSON into a
 * PushBean and opens a route chosen by the item code. All other callbacks are empty, so
 * transmitted data, online state, command results and notification arrival are ignored.
 */
package com.evlavio.haodaoda.message.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.orhanobut.logger.Logger;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.PushBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class MyGTIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int i) {
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        Logger.e("onReceiveClientId -> " + "clientid = " + s);
        // Kept on the application object returned by BaseApplication.i(), replacing any earlier
        // id.
        BaseApplication.i().setClientId(s);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        PushBean pushBean = JsonUtils.getObject(gtNotificationMessage.getContent(), PushBean.class);
        // Item 37 opens the report list and item 41 opens the wallet with type 1 as a route
        // parameter; any other item code opens nothing.
        if(pushBean.getItem() == 37) {
            ActivityToActivity.toActivity(context, "/account/ReportListActivity");
        } else if(pushBean.getItem() == 41) {
            Map map = new HashMap<>();
            map.put("type", 1);
            ActivityToActivity.toActivity(context, "/account/WalletActivity", map);
        }
    }
}
