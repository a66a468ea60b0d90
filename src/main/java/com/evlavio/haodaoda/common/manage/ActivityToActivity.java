/*
 * Starts screens and outside actions for the app. Class-based calls build an explicit Intent, and
 * route-path calls go through ARouter. toDynamicConfigClickActivity reads a server-configured
 * entry, checks login and the target, then dispatches on its open way to a route, a WeChat mini
 * program or customer chat, a share, the dialer, the system browser or the in-app browser.
 * toBundle is the shared converter from a parameter map to Bundle extras, and wxApi registers the
 * WeChat API on each use.
 */
package com.evlavio.haodaoda.common.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.ImageMediaBean;
import com.evlavio.haodaoda.common.constants.ARouterConfig;
import com.evlavio.haodaoda.common.constants.Constants;
import com.evlavio.haodaoda.common.constants.Key;
import com.evlavio.haodaoda.common.permission.PermissionActivity;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.share.WXShareUtils;
import com.evlavio.haodaoda.common.view.browser.BrowserActivity;
import com.evlavio.haodaoda.common.view.imagebrowse.ImageBrowseActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every screen change goes through here: by class, by route path, or by a server-configured
 * target. Map extras are put with their own types, so receivers read them with getString,
 * getInt, getBoolean, getSerializable or getParcelable.
 */
public class ActivityToActivity {

    public static void toActivity(Context context, Class<?> clazz) {
        toActivity(context, clazz, null);
    }

    public static void toActivity(Context context, Class<?> clazz, Map<String, ?> params) {
        Intent intent = new Intent(context, clazz);
        // A null map gives an empty Bundle, so putExtras adds nothing.
        intent.putExtras(toBundle(params));
        // Starting an activity from a Context that is not an Activity, such as the application or
        // a service, needs FLAG_ACTIVITY_NEW_TASK, or startActivity can throw; from an Activity
        // the new screen joins that task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toActivity(Context context, String path) {
        toActivity(context, path, null);
    }

    /**
     * By route path; from a Context that is no Activity (a service) the screen opens in a new task.
     */
    public static void toActivity(Context context, String path, Map<String, ?> params) {
        // The converted map is handed to ARouter as the extras, so the same type rules as for
        // class-based calls apply.
        ARouter.getInstance().build(path).with(toBundle(params)).navigation(context);
    }

    /**
     * context must be an Activity; the result comes back to its onActivityResult.
     */
    public static void toActivityForResult(Context context, Class<?> clazz, int requestCode) {
        toActivityForResult(context, clazz, null, requestCode);
    }

    public static void toActivityForResult(Context context, Class<?> clazz, Map<String, ?> params, int requestCode) {
        // A Context that is not an Activity fails with ClassCastException at the start call, after
        // the Intent and its extras are built.
        Intent intent = new Intent(context, clazz);
        intent.putExtras(toBundle(params));
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void toLoginActivity(Context context) {
        ARouter.getInstance().build(ARouterConfig.LOGIN_CODE).navigation(context);
    }

    /**
     * Web page in BrowserActivity, without the cover view over it.
     */
    public static void toWebViewNoCover(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title_text", title);
        // The cover flag is the string "false", not a boolean, so a reader gets it back with
        // getString.
        bundle.putString("webview_cover", "false");
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * @param isHome whether the home screen asked; PermissionActivity reports back by event
     */
    public static void toPermissionActivity(Context context, boolean isHome) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("is_home", isHome);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toImageBrowserPage(Context context, List<ImageMediaBean> list, int position) {
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable, and
        // the List passed in may be of another type; parcelling the Intent then serialises each
        // item too.
        bundle.putSerializable("image_list", new ArrayList<>(list));
        bundle.putInt("image_list_position", position);
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the target of a server-configured entry (banner, tile, pop-up button) as its openWay
     * says (Constants.AppConfigOpenWay), then posts "event_dynamic_click" with the entry. The left
     * button of a pop-up has its own target: leftBtnEvent, leftOpenWay and leftOriginalId.
     * An entry that needs login opens the login screen instead while nobody is logged in; an entry
     * without a target shows its emptyUrlTip.
     */
    public static void toDynamicConfigClickActivity(Activity activity, AppConfigBean bean, boolean isLeftBtn) {
        String url = isLeftBtn ? bean.getLeftBtnEvent() : bean.getJumpUrl();
        Integer openWay = isLeftBtn ? bean.getLeftOpenWay() : bean.getOpenWay();
        String originalId = isLeftBtn ? bean.getLeftOriginalId() : bean.getOriginalId();

        // The login check comes first, so even an entry with an empty target opens the login
        // screen when nobody is logged in; a null needLogin counts as false.
        if (Boolean.TRUE.equals(bean.getNeedLogin()) && !BaseApplication.i().isLogged()) {
            toLoginActivity(activity);
            return;
        }
        // A missing openWay falls back to the in-app browser.
        int way = openWay == null ? Constants.AppConfigOpenWay.APP_H5 : openWay;
        // An empty target stops here, as the login branch does, so neither posts
        // event_dynamic_click. The event is posted only after the chosen branch has started its
        // target, so an exception while starting skips it.
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(bean.getEmptyUrlTip())) {
                ToastUtils.show(bean.getEmptyUrlTip());
            }
            return;
        }
        // Example: an entry with openWay null and a page address as its url gets way APP_H5 and
        // opens through toWebViewNoCover with its title. An openWay number that matches no case
        // goes to default and does the same.
        switch (way) {
            case Constants.AppConfigOpenWay.APP_ACTIVITY:
                // url is a route path such as /account/MemberActivity.
                toActivity(activity, url);
                break;
            case Constants.AppConfigOpenWay.WEIXIN_MINI: {
                // originalId names the mini program, url the page inside it.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = originalId;
                req.path = url;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxApi(activity).sendReq(req);
                break;
            }
            case Constants.AppConfigOpenWay.WEB_BROWSER:
                // The URL goes to whichever app on the device handles ACTION_VIEW, outside this
                // app.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
            case Constants.AppConfigOpenWay.PHONE_CALL:
                activity.startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url.startsWith("tel:") ? url : "tel:" + url)));
                break;
            case Constants.AppConfigOpenWay.WEIXIN_CUSTOMER: {
                // originalId is the enterprise id, url the customer-service link.
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = originalId;
                req.url = url;
                wxApi(activity).sendReq(req);
                break;
            }
            case Constants.AppConfigOpenWay.WEIXIN_SHARE:
                // Here url is the link being shared, with the title, content and image taken from
                // the entry.
                new WXShareUtils(activity).share(bean.getTitle(), bean.getContent(), url, bean.getImage());
                break;
            case Constants.AppConfigOpenWay.APP_H5:
            default:
                toWebViewNoCover(activity, url, bean.getTitle());
                break;
        }
        EventBusUtils.sendEvent("event_dynamic_click", bean);
    }

    private static IWXAPI wxApi(Context context) {
        // A new IWXAPI is created and registered with the app id on each call, so every WeChat
        // branch gets a registered instance and none is kept between calls.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Key.WECHART.APP_ID, false);
        api.registerApp(Key.WECHART.APP_ID);
        return api;
    }

    /**
     * Each value is put with the method for its runtime type, checked in this order, so a Bundle
     * goes in as a nested Bundle and a value that is both Parcelable and Serializable goes in as
     * Parcelable. Other Serializable values, such as a Short or an ArrayList, go through
     * putSerializable. A value that is neither throws IllegalArgumentException naming the key and
     * class before any screen starts.
     */
    private static Bundle toBundle(Map<String, ?> params) {
        Bundle bundle = new Bundle();
        if (params == null) {
            return bundle;
        }
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                // A null value still creates the key, so containsKey is true, getString returns
                // null and getInt returns its default.
                bundle.putSerializable(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("extra " + key + " cannot be put in an Intent: " + value.getClass());
            }
        }
        return bundle;
    }
}
