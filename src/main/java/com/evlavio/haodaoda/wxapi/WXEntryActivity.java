/*
 * Receives callbacks from the WeChat SDK and turns them into toasts and events sent through
 * EventBusUtils. It covers merchant-transfer results from a business view, authorization-login
 * responses and share responses. The IWXAPI instance is created in onCreate and reused by
 * onNewIntent, so an intent delivered to an existing instance is handled too. onResume finishes
 * the activity right away.
 */
package com.evlavio.haodaoda.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    /**
     * 登录
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    /**
     * 分享
     */
    private static final int RETURN_MSG_TYPE_SHARE = 2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This activity is passed as the event handler, so the SDK reports the parsed result
        // through onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent just delivered before the api created
        // in onCreate handles it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Business-view responses are checked first. A requestMerchantTransfer result is fully
        // handled here and returns before the errCode switch. Other business types fall through to
        // it.
        if (resp instanceof WXOpenBusinessView.Resp) {
            /**获取小程序返回的数据*/
            WXOpenBusinessView.Resp response = (WXOpenBusinessView.Resp) resp;
            if (response.businessType.equals("requestMerchantTransfer")) {
                // extMsg is parsed as JSON and its result field is mapped three ways: success,
                // cancel, and any other value treated as failure, each with its own event.
                JSONObject json = JSONUtil.parseObj(response.extMsg);
                String result = json.getStr("result");
                if (result.equals("success")) {
                    //代表付款成功
                    EventBusUtils.sendEvent(new Event("even_wx_commit_success"));
                } else if (result.equals("cancel")) {
                    //用户取消付款
                    EventBusUtils.sendEvent(new Event("even_wx_commit_cancel"));
                } else {
                    //用户付款失败
                    EventBusUtils.sendEvent(new Event("even_wx_commit_fail"));
                }

                return;
            }
        }
        //授权登录 分享
        int type = resp.getType();
        // Login and share are told apart by resp.getType(), compared with the constants 1 for
        // login and 2 for share.
        switch (resp.errCode) {
            // There is no break here, so a denied authorization shows this toast and event and
            // then runs the cancel case. A denied login therefore also gets the cancelled-binding
            // toast.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.show("拒绝授权微信绑定");
                EventBusUtils.sendEvent(new Event("even_bind_cancel"));
                // 继续按取消处理
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                String errMsg = "";
                if (type == RETURN_MSG_TYPE_LOGIN) {
                    EventBusUtils.sendEvent(new Event("even_bind_cancel"));
                    errMsg = "已取消微信绑定";
                } else if (type == RETURN_MSG_TYPE_SHARE) {
                    errMsg = "已取消微信分享";
                }

                ToastUtils.show(errMsg);
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (type == RETURN_MSG_TYPE_SHARE) {
                    ToastUtils.show("微信分享成功");
                    EventBusUtils.sendEvent(new Event("even_share_wechart"));
                } else if (type == RETURN_MSG_TYPE_LOGIN) {
                    // For a login response this casts to SendAuth.Resp, and the authorization code
                    // travels as the payload of even_bind_wechart.
                    SendAuth.Resp response = (SendAuth.Resp) resp;
                    String code = response.code;
                    EventBusUtils.sendEvent(new Event("even_bind_wechart", code));
                }
                //发送成功
                break;
            // Any other error code shows nothing and sends no event.
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes as soon as it resumes, so the activity does not stay on screen after passing
        // its intent to the SDK.
        finish();
    }
}
