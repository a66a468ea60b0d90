/*
 * Entry activity for WeChat Pay results. It passes each incoming intent to the SDK, which calls
 * back onResp. A pay response's errCode becomes a toast and events, and then the activity closes
 * with no exit animation. Responses of any other type are ignored, and the activity stays open.
 */
package com.evlavio.haodaoda.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

/**
 * 微信开放平台和商户约定的回调页面.
 **/
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent before the SDK handles it with the api
        // from onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        // Only pay commands are handled. errCode 0 means success, -1 failure and -2 user cancel,
        // matching the toasts below. Failure sends no event of its own.
        if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                ToastUtils.show("支付成功");
                EventBusUtils.sendEvent(new Event("even_pay_success"));
            } else if (resp.errCode == -1) {
                ToastUtils.show("支付失败");
            } else if (resp.errCode == -2) {
                ToastUtils.show("支付取消");
                EventBusUtils.sendEvent(new Event("even_pay_cancel"));
            }

            // Sent for every pay response, including codes other than 0, -1 and -2, before the
            // activity finishes.
            EventBusUtils.sendEvent(new Event("even_coupon_refresh"));
            finish();
            // Zero resource ids turn off the closing transition animation.
            overridePendingTransition(0, 0);
        }
    }
}
