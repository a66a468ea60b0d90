/*
 * Builds server page URLs by concatenating paths onto a base address read from the "hdd.server"
 * system property, with a built-in default. Because the base is read at runtime, the constant
 * fields are computed when Url is first initialized. The property therefore has to be set before
 * that. The static methods append the current user token and, for four of them, a
 * "longitude,latitude" location pulled from the application at call time.
 */
package com.evlavio.haodaoda.common.constants;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.cache.AppCache;

/**
 * <Host地址配置管理>
 */
public interface Url {

    /**
     * Paths below are appended with no leading slash, so the default base ends with "/", and any
     * override must end with "/" as well.
     */
    static String BaseUrl = System.getProperty("hdd.server", "https://api.sample-nav.example/");

    String URL_HELP_CENTER = BaseUrl + "static/share/index.html#/helpCenter";   //帮助中心
    String URL_PENALTY = BaseUrl + "static/share/index.html#/reportViolationRules";//违章上报规则
    String URL_VIP = BaseUrl + "static/vip-agreement.v1.0.html";//VIP协议
    String URL_XIAOGUO = BaseUrl + "static/share/index.html#/effectDescription";//效果说明
    String URL_CALL_PHONE = BaseUrl + "static/emergency-rescue.html";//紧急救援
    String URL_FEEDBACK = BaseUrl + "static/reward-rules.html";//异常反馈说明
    String URL_FRIEND_LIST = BaseUrl + "static/share/index.html#/invitationIndex?token=";//好友邀请积分列表
    String URL_YINSI = BaseUrl + "static/privacy-agreement.html";
    String URL_FUWU = BaseUrl + "static/service-agreement.html";
    String URL_VIP_RIGHTS = BaseUrl + "static/share/index.html#/vipIntroduction";//VIP权益

    /**
     * These two are plain literals, independent of the base address.
     */
    String URL_BEIAN = "https://beian.miit.gov.cn";
    String URL_LIANXI = "https://www.sample-nav.example";

    static String getMyDataUrl(String vehicleId) {
        // Values are joined without URL encoding, and a null vehicleId or token becomes the text
        // "null" under Java string concatenation.
        return BaseUrl + "static/share/index.html#/myData?vehicleId=" + vehicleId + "&token=" + AppCache.getUserToken(BaseApplication.getInstance().getApplicationContext());//我的数据
    }

    static String getHelpUrl(String brand) {
        return BaseUrl + "static/share/index.html#/backgroundRunSetting?brand=" + brand;//后台管理设置帮助
    }

    /**
     * Unlike the other builders, this one reads the token through the Context passed in, and the
     * token goes in an "Authorization" query parameter instead of "token".
     */
    static String getFYUrl(Context context) {
        return BaseUrl
                + "static/share/#/yiqingfangkong?Authorization=" + AppCache.getUserToken(context)
                + "&city=" + BaseApplication.getInstance().getLocalCity();//疫情防控
    }

    static String getClockIn() {
        // Each of these four builders reads the token and location fresh on every call, so the
        // same method can return different URLs as login or position changes.
        return BaseUrl + "static/share/index.html#/clockIn?token=" + AppCache.getUserToken(BaseApplication.getInstance().getApplicationContext())+"&location="+getLocation();//打卡
    }

    static String getWorkTask() {
        return BaseUrl + "static/share/index.html#/orderList?token=" + AppCache.getUserToken(BaseApplication.getInstance().getApplicationContext())+"&location="+getLocation();//工作任务
    }

    static String getAttendanceRecord() {
        return BaseUrl + "static/share/index.html#/attendance?token=" + AppCache.getUserToken(BaseApplication.getInstance().getApplicationContext())+"&location="+getLocation();//考勤记录
    }

    static String getWagesRecord() {
        return BaseUrl + "static/share/index.html#/wages?token=" + AppCache.getUserToken(BaseApplication.getInstance().getApplicationContext())+"&location="+getLocation();//工资记录
    }

    static String getLocation(){
        BDLocation location = BaseApplication.getInstance().getLocation();
        if (null != location) {
            // Longitude comes first. When no location is known, the result is an empty string, so
            // callers end their URL with an empty "location=" parameter.
            return location.getLongitude()+","+location.getLatitude();
        }
        return "";
    }
}
