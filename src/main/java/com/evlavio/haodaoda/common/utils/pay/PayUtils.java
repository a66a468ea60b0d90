/*
 * Starts WeChat and Alipay payment, WeChat and Alipay authorization, and the WeChat
 * merchant-transfer flow, chosen by an integer type code. getInstance must run first with an
 * Activity, because every flow reads the static context and activity it stores. WeChat requests go
 * straight through the WeChat SDK. Alipay calls run on a new thread and post their result map to a
 * static Handler. That Handler decodes the status and reports it through toasts, PayListenerUtils
 * and EventBus events.
 */
package com.evlavio.haodaoda.common.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.PayInfo;
import com.evlavio.haodaoda.common.constants.Key;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import java.util.Map;

public class PayUtils {

    //1微信 2支付宝
    public static final int PAY_TYPE_WX = 1;
    /**
     * Pay codes 1-2 and open codes 3-5 share one numbering, so pay() also accepts 3 and 4 and
     * routes them to the authorization flows.
     */
    public static final int PAY_TYPE_ALI = 2;
    //3微信 4支付宝  5微信签约
    public static final int OPEN_TYPE_WX = 3;
    public static final int OPEN_TYPE_ALI = 4;
    public static final int OPEN_TYPE_WX_COMMIT = 5;
    private static String TAG = PayUtils.class.getSimpleName();
    private static PayUtils instance;
    private static Context mContext;
    private static Activity mActivity;
    /**
     * Message "what" codes that let mHandler tell a payment result from an authorization result.
     */
    static final int SDK_PAY_FLAG = 1001;
    static final int SDK_AUTH_FLAG = 1002;
    private PayUtils() {

    }

    /**
     * The singleton is built once, but the context and activity are replaced on every call. Later
     * flows therefore use the most recent caller's Activity. A context that is not an Activity
     * throws ClassCastException at the cast.
     */
    public static PayUtils getInstance(Context context) {
        if(instance == null) {
            instance = new PayUtils();
        }
        mContext = context;
        mActivity = (Activity)context;
        return instance;
    }

    /**
     * 1微信支付  2支付宝支付  3微信授权  4支付宝授权
     * @param type
     * @param info
     */
    public static void pay(int type,String info) {
        // Code 5 and unknown codes do nothing here. For code 3, info is ignored.
        switch (type) {
            case PAY_TYPE_WX:
                toWXPay(info);
                break;
            case PAY_TYPE_ALI:
                toAliPay(info);
                break;
            case OPEN_TYPE_WX:
                toOpenWXPay();
                break;
            case OPEN_TYPE_ALI:
                toOpenAliPay(info);
                break;
        }
    }

    /**
     * 3微信授权  4支付宝授权  5微信签约
     * @param type
     * @param url
     */
    public static void open(int type,String url) {
        // Codes 1 and 2 are ignored here, so payments must go through pay().
        switch (type) {
            case OPEN_TYPE_WX:
                //授权
                toOpenWXPay();
                break;
            case OPEN_TYPE_ALI:
                //授权
                toOpenAliPay(url);
                break;
            case OPEN_TYPE_WX_COMMIT:
                //签约
                toOpenWxCommit(url);
                break;
        }
    }


    /**
     * 微信支付
     */
    private static void toWXPay(String info) {
        // A fresh IWXAPI is created and registered on every payment.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, Key.WECHART.APP_ID, false);
        api.registerApp(Key.WECHART.APP_ID);
        // info must be the PayInfo JSON. Each request field is copied from it, except appId, which
        // comes from Key, and the fixed package value the WeChat SDK expects for app payment.
        PayInfo wxInfo = JsonUtils.getObject(info,PayInfo.class);
        PayReq request = new PayReq();
        request.appId = Key.WECHART.APP_ID;
        request.partnerId = wxInfo.getMch_id();
        request.prepayId = wxInfo.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxInfo.getNonce_str();
        request.timeStamp = wxInfo.getTimestamp();
        request.sign = wxInfo.getSign();
        api.sendReq(request);
    }


    /**
     * 微信授权
     */
    private static void toOpenWXPay() {
        //授权
        SendAuth.Req req = new SendAuth.Req();
        // scope asks for user-info authorization; the WeChat SDK returns state unchanged in the
        // response.
        req.scope = "snsapi_userinfo";
        req.state = "com.evlavio.haodaoda";

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, Key.WECHART.APP_ID, false);
        iwxapi.registerApp(Key.WECHART.APP_ID);
        iwxapi.sendReq(req);
    }

    /**
     * 微信签约
     * @param url
     */
    private static void toOpenWxCommit(String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, Key.WECHART.APP_ID, false);
        // getWXAppSupportAPI reports the API level of the installed WeChat. Below this threshold
        // the user gets only a toast.
        if (api.getWXAppSupportAPI() >= 0x25020500) {
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();

            req.businessType = "requestMerchantTransfer";;    // 拉起小程序的类型
            // url is passed unchanged as the mini-program query.
            req.query = url;     // 拉起小程序携带的参数
            api.sendReq(req);
        } else {
            ToastUtils.show("微信版本过低！");
        }
    }

    /**
     * 支付宝支付
     * @param res
     */
    private static void toAliPay(String res) {
        // payV2 blocks until the Alipay flow ends, so it runs off the calling thread. Its second
        // argument shows a loading indicator. The result map reaches the UI side only through
        // mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(res,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝授权
     * @param authInfo
     */
    private static void toOpenAliPay(String authInfo) {
        // Same pattern as toAliPay: authV2 blocks on a worker thread, and its map is posted with
        // SDK_AUTH_FLAG.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(mActivity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo,true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    //支付宝支付与授权回调
    private static Handler mHandler = new Handler() {
        // Created when the class initializes with the no-argument Handler constructor, so messages
        // run on the looper of the thread that first loads PayUtils.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast relies on toAliPay being the only sender of SDK_PAY_FLAG,
                    // always with payV2's map.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及签名
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        PayListenerUtils.getInstance(mContext).addSuccess();
                        EventBusUtils.sendEvent(new Event("even_pay_success"));
                    } else if(TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("支付取消");
                        PayListenerUtils.getInstance(mContext).addCancel();
                        EventBusUtils.sendEvent(new Event("even_pay_cancel"));
                    } else {
                        ToastUtils.show("支付失败");
                        PayListenerUtils.getInstance(mContext).addError();
                    }
                    // Sent after every payment outcome, success, cancel or error.
                    EventBusUtils.sendEvent(new Event("even_coupon_refresh"));
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        EventBusUtils.sendEvent(new Event("even_bind_alipay",authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        EventBusUtils.sendEvent(new Event("even_bind_cancel"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
