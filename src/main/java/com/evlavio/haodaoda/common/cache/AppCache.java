/*
 * Saves and loads app settings, session values and small lists in Android SharedPreferences,
 * mostly one preferences file per value, with the file named after its key. Each getter opens the
 * file and returns a default when the key is missing, and each setter writes through a synchronous
 * commit. Some pairs share storage: setPermissionShow/isPermissionShow and
 * setPermissionTime/getPermissionTime all use the "permissionTime" file and key. The popup and
 * route-plan beans use the same three key names in different files. History and report lists are
 * stored as JSON text through JsonUtils. isLogout clears identity values and then calls
 * clearLocalCache, which returns a fixed set of settings to their getter defaults.
 */
package com.evlavio.haodaoda.common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static android.content.Context.MODE_PRIVATE;

/**
 * Holds only static methods, so callers use it without creating an instance; all state lives in
 * the preference files.
 */
public class AppCache {
    /**
     * Preference file name used only by getAdListModel and saveAdListModel.
     */
    private static final String POPUP_INFO = "popup_info";

    public static void setFirst(Context context, boolean isFirst) {
        SharedPreferences sp = context.getSharedPreferences("isFirst", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        // commit writes to disk on the calling thread before returning; the boolean it returns is
        // not checked here or in the other setters.
        editor.putBoolean("isFirst", isFirst);
        editor.commit();
    }

    public static boolean isFirst(Context context) {

        SharedPreferences sp = context.getSharedPreferences("isFirst", MODE_PRIVATE);
        // Defaults to true, so a fresh install reads as first until setFirst(context, false) is
        // stored.
        return sp.getBoolean("isFirst", true);

    }

    /**
     * 设置权限提示时间
     */
    public static void setPermissionShow(Context context, long isFirst) {
        // Writes the same file and key as setPermissionTime, so a value stored through either
        // method is read back by both isPermissionShow and getPermissionTime.
        SharedPreferences sp = context.getSharedPreferences("permissionTime", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putLong("permissionTime", isFirst);
        editor.commit();
    }

    /**
     * 判断权限提示时间
     */
    public static long isPermissionShow(Context context) {
        SharedPreferences sp = context.getSharedPreferences("permissionTime", MODE_PRIVATE);
        // Returns 0 when nothing has been stored yet.
        return sp.getLong("permissionTime", 0);

    }

    /**
     * 设置弹窗提示
     */
    public static void setFirstPermission(Context context, boolean isFirst) {
        SharedPreferences sp = context.getSharedPreferences("isFirstPermission", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean("isFirstPermission", isFirst);
        editor.commit();
    }

    /**
     * 判断权限提示
     */
    public static boolean isFirstPermission(Context context) {

        SharedPreferences sp = context.getSharedPreferences("isFirstPermission", MODE_PRIVATE);
        // Defaults to true until setFirstPermission stores false.
        return sp.getBoolean("isFirstPermission", true);

    }


    public static AppConfigBean getAdListModel(Context context) {
        SharedPreferences sp = context.getSharedPreferences(POPUP_INFO, MODE_PRIVATE);

        // Always returns a new non-null bean; missing keys give an id of "" and 0 for both counts.
        AppConfigBean config = new AppConfigBean();
        config.setId(sp.getString("id", ""));
        config.setShowTime(sp.getInt("displayTimes", 0));
        config.setDisplayType(sp.getInt("displayType", 0));
        return config;
    }

    public static void saveAdListModel(Context context, AppConfigBean config) {

        SharedPreferences sp = context.getSharedPreferences(POPUP_INFO, MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        // config must not be null because its three getters are called directly; getShowTime is
        // stored under the "displayTimes" key, which getAdListModel reads back into setShowTime.
        editor.putString("id", config.getId());
        editor.putInt("displayTimes", config.getShowTime());
        editor.putInt("displayType", config.getDisplayType());
        editor.commit();
    }

    public static double getLat(Context context) {
        try {
            SharedPreferences sp = context.getSharedPreferences("lat", MODE_PRIVATE);
            // The value is stored as text by saveLat and parsed back here; when the key is
            // missing, the default string is parsed instead.
            return Double.parseDouble(sp.getString("lat", "39.089767"));
        } catch (Exception e) {
        }
        // Reached only when reading or parsing throws, for example when the stored text is not a
        // number or the key holds a non-string value, which makes getString throw
        // ClassCastException; it returns the same value as the default string.
        return 39.089767;
    }

    public static void saveLat(Context context, double isFirst) {
        SharedPreferences sp = context.getSharedPreferences("lat", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        // Concatenating a double with "" produces Double.toString text, e.g. 39.5 becomes "39.5",
        // which Double.parseDouble in getLat reads back to the same double.
        editor.putString("lat", isFirst + "");
        editor.commit();
    }

    public static double getLon(Context context) {
        try {
            SharedPreferences sp = context.getSharedPreferences("lon", MODE_PRIVATE);
            // Same text round trip as getLat, written by saveLon.
            return Double.parseDouble(sp.getString("lon", "117.200759"));
        } catch (Exception e) {
        }
        // Fallback when reading or parsing the longitude throws; matches the default string above.
        return 117.200759;
    }

    public static void saveLon(Context context, double isFirst) {
        SharedPreferences sp = context.getSharedPreferences("lon", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putString("lon", isFirst + "");
        editor.commit();
    }


    /***
     * 升级时间保存
     */
    public static void setUpgradeTime(Context context, long isUpgradeTime) {
        SharedPreferences sp = context.getSharedPreferences("time", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        // Kept in its own "time" file, separate from the permission timestamps.
        editor.putLong("time", isUpgradeTime);
        editor.commit();
    }

    public static long upgradeTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("time", MODE_PRIVATE);
        // Returns 0 when no upgrade time has been saved.
        return sp.getLong("time", 0);
    }

    public static void setPermissionTime(Context context, long isPermissionTime) {
        SharedPreferences sp = context.getSharedPreferences("permissionTime", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        // Same file and key as setPermissionShow.
        editor.putLong("permissionTime", isPermissionTime);
        editor.commit();
    }

    public static long getPermissionTime(Context context) {

        SharedPreferences sp = context.getSharedPreferences("permissionTime", MODE_PRIVATE);
        return sp.getLong("permissionTime", 0);

    }


    public static String getUserToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("token", MODE_PRIVATE);
        // Returns "" both when no token was ever saved and after isLogout, which writes "".
        return sp.getString("token", "");
    }

    public static void saveUserToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences("token", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putString("token", token);
        editor.commit();
    }

    public static void saveUserId(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences("userId", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putString("userId", userId);
        editor.commit();
    }

    public static String getUserId() {
        // Uses the application object from BaseApplication.i() instead of a passed Context;
        // preference files are app-wide by name, so this reads what saveUserId wrote through any
        // Context.
        SharedPreferences sp = BaseApplication.i().getSharedPreferences("userId", MODE_PRIVATE);
        return sp.getString("userId", "");
    }

    public static int getGoodsType(Context context) {
        SharedPreferences sp = context.getSharedPreferences("goodsType", MODE_PRIVATE);
        // Returns -1 when unset; clearLocalCache writes -1 as well, so a reset and a fresh install
        // read the same.
        return sp.getInt("goodsType", -1);
    }

    public static void saveGoodsType(Context context, int goodsType) {
        SharedPreferences sp = context.getSharedPreferences("goodsType", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putInt("goodsType", goodsType);
        editor.commit();
    }

    public static int getLines(Context context) {
        SharedPreferences sp = context.getSharedPreferences("lines", MODE_PRIVATE);
        return sp.getInt("lines", 0);
    }

    public static void saveLines(Context context, int lines) {
        SharedPreferences sp = context.getSharedPreferences("lines", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putInt("lines", lines);
        editor.commit();
    }

    /**
     * 导航默认最多存储 20 条记录
     */
    public static void saveHistoryData(Context context, AddressBean addressBean) {
        // A null entry is ignored and the stored history is left unchanged.
        if (addressBean == null) return;
        // getHistoryData never returns null, so the list can be iterated without a check.
        List<AddressBean> list = getHistoryData(context);
        // An explicit Iterator is used because removing elements inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<AddressBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            AddressBean bean = iterator.next();
            // Null entries read back from JSON are dropped here, so the saved list holds no nulls
            // afterwards.
            if (bean == null) {
                iterator.remove();
                continue;
            }
            // A stored entry with the same latitude and longitude as the new one is removed, so
            // the new entry replaces it instead of appearing twice; continue skips the address
            // test, because calling iterator.remove twice on one element throws
            // IllegalStateException.
            if (bean.getLatitude() == addressBean.getLatitude() && bean.getLongitude() == addressBean.getLongitude()) {
                iterator.remove();
                continue;
            }
            // Matches by address only when the stored address is non-null and equal to the new
            // one; a new entry with a null address never matches here.
            if (bean.getAddress() != null && bean.getAddress().equals(addressBean.getAddress())) {
                iterator.remove();
            }
        }

        // Caps the list at 20 by dropping the oldest (last) entry. Example: 20 stored entries and
        // no duplicate gives 19 after removal and 20 after the insert; if a duplicate was removed,
        // 19 remain, nothing is dropped and the list becomes 20.
        if (list.size() == 20) {
            list.remove(list.size() - 1);
        }
        // The newest entry goes first, so the list is ordered from most recent to oldest.
        list.add(0, addressBean);

        SharedPreferences sp = context.getSharedPreferences("history", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        Editor editor = sp.edit();   //获取编辑器
        // The whole list is serialized again and replaces the previous JSON on every call.
        editor.putString("history", JsonUtils.toJson(list));
        editor.commit();
    }

    public static void clearHistoryData(Context context) {
        SharedPreferences sp = context.getSharedPreferences("history", MODE_PRIVATE);
        Editor editor = sp.edit();   //获取编辑器
        // Writes an empty string instead of removing the key; getHistoryData turns a null parse
        // result into an empty list.
        editor.putString("history", "");
        editor.commit();
    }

    public static List<AddressBean> getHistoryData(Context context) {
        SharedPreferences sp = context.getSharedPreferences("history", MODE_PRIVATE);
        List<AddressBean> list = JsonUtils.getList(sp.getString("history", ""), AddressBean.class);
        // A null result from JsonUtils is replaced by an empty mutable list, so callers can
        // iterate over it and add to it directly.
        return list == null ? new ArrayList<AddressBean>() : list;
    }

    public static String getOilFee(Context context) {
        SharedPreferences sp = context.getSharedPreferences("OilFee", MODE_PRIVATE);
        return sp.getString("OilFee", "");
    }

    public static void saveOilFee(Context context, String oilFee) {
        SharedPreferences sp = context.getSharedPreferences("OilFee", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putString("OilFee", oilFee);
        editor.commit();
    }

    public static boolean getTrafficEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences("TrafficEnabled", MODE_PRIVATE);
        return sp.getBoolean("TrafficEnabled", false);
    }

    public static void saveTrafficEnabled(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences("TrafficEnabled", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean("TrafficEnabled", enabled);
        editor.commit();
    }

    public static void setNaviLine(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences("NaviLine", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean("NaviLine", enabled);
        editor.commit();
    }

    public static boolean getNaviLine(Context context) {
        SharedPreferences sp = context.getSharedPreferences("NaviLine", MODE_PRIVATE);
        return sp.getBoolean("NaviLine", false);
    }

    public static void setNaviDirection(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences("NaviDirection", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean("NaviDirection", enabled);
        editor.commit();
    }

    public static boolean getNaviDirection(Context context) {
        SharedPreferences sp = context.getSharedPreferences("NaviDirection", MODE_PRIVATE);
        // Defaults to true; clearLocalCache writes true as well.
        return sp.getBoolean("NaviDirection", true);
    }

    public static void setNaviForbidden(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences("NaviForbidden", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean("NaviForbidden", enabled);
        editor.commit();
    }

    public static boolean getNaviForbidden(Context context) {
        SharedPreferences sp = context.getSharedPreferences("NaviForbidden", MODE_PRIVATE);
        // Defaults to true; clearLocalCache does not reset this flag.
        return sp.getBoolean("NaviForbidden", true);
    }

    public static int getDayNightMode(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DayNightMode", MODE_PRIVATE);
        // Defaults to 1, the same value clearLocalCache writes.
        return sp.getInt("DayNightMode", 1);
    }

    public static void setDayNightMode(Context context, int model) {
        SharedPreferences sp = context.getSharedPreferences("DayNightMode", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putInt("DayNightMode", model);
        editor.commit();
    }

    public static boolean getAutoScale(Context context) {
        SharedPreferences sp = context.getSharedPreferences("AutoScale", MODE_PRIVATE);
        return sp.getBoolean("AutoScale", true);
    }

    public static void setAutoScale(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences("AutoScale", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean("AutoScale", enabled);
        editor.commit();
    }

    public static int getVoiceMode(Context context) {
        SharedPreferences sp = context.getSharedPreferences("voiceMode", MODE_PRIVATE);
        // Defaults to 0; neither isLogout nor clearLocalCache changes it.
        return sp.getInt("voiceMode", 0);
    }

    public static void setVoiceMode(Context context, int model) {
        SharedPreferences sp = context.getSharedPreferences("voiceMode", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putInt("voiceMode", model);
        editor.commit();
    }

    public static void saveReportDsc(Context context, ReportTypeBean bean) {
        // getReportDsc passes the JsonUtils result through without a null check, so a null list is
        // handled here.
        List<ReportTypeBean> list = getReportDsc(context);
        if (list == null) {
            list = new ArrayList<>();
        }
        // Appends without removing duplicates or capping the size, so the list grows on each call
        // until clearReportDsc or saveReportListDsc replaces it.
        list.add(bean);
        SharedPreferences sp = context.getSharedPreferences("report", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putString("report", JsonUtils.toJson(list));
        editor.commit();
    }

    public static void saveReportListDsc(Context context, String str) {
        SharedPreferences sp = context.getSharedPreferences("report", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        // Stores the given text as is; getReportDsc parses it as a ReportTypeBean list, so it must
        // hold such a JSON array to be read back.
        editor.putString("report", str);
        editor.commit();
    }

    public static List<ReportTypeBean> getReportDsc(Context context) {
        SharedPreferences sp = context.getSharedPreferences("report", MODE_PRIVATE);
        // Unlike getHistoryData, the result is not replaced when null, so callers must check it.
        return JsonUtils.getList(sp.getString("report", ""), ReportTypeBean.class);
    }

    public static void clearReportDsc(Context context) {
        SharedPreferences sp = context.getSharedPreferences("report", MODE_PRIVATE);
        Editor editor = sp.edit();   //获取编辑器
        editor.putString("report", "");
        editor.commit();
    }

    public static void setEverPermission(Context context, String action, boolean isEverPermission) {
        // action is used as both the file name and the key, so every action gets its own
        // independent flag, which defaults to false.
        SharedPreferences sp = context.getSharedPreferences(action, MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean(action, isEverPermission);
        editor.commit();
    }

    public static boolean getEverPermission(Context context, String action) {
        SharedPreferences sp = context.getSharedPreferences(action, MODE_PRIVATE);
        return sp.getBoolean(action, false);
    }

    public static void setPermission(Context context, boolean isEverPermission) {
        SharedPreferences sp = context.getSharedPreferences("Permission", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean("Permission", isEverPermission);
        editor.commit();
    }

    public static boolean getPermission(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Permission", MODE_PRIVATE);
        return sp.getBoolean("Permission", false);
    }

    public static void setPermissionToastTime(Context context) {
        // Records the current time in milliseconds for getPermissionToastTime to compare against.
        long time = System.currentTimeMillis();
        SharedPreferences sp = context.getSharedPreferences("PermissionToastTime", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putLong("PermissionToastTime", time);
        editor.commit();
    }

    public static boolean getPermissionToastTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("PermissionToastTime", MODE_PRIVATE);
        long permissionToastTime = sp.getLong("PermissionToastTime", 0);
        // Returns true when more than one day (86,400,000 ms, which fits in int before being
        // widened to long) has passed since the stored time. With nothing stored, the time is 0
        // and the result is true. Example: stored at 1,000,000,000 and now at 1,086,400,001 gives
        // 1,000,000,001 > 1,000,000,000, so true; exactly one day later gives false.
        return System.currentTimeMillis() - 24 * 60 * 60 * 1000 > permissionToastTime;
    }

    public static void setTravelId(Context context, String travelId) {
        SharedPreferences sp = context.getSharedPreferences("travelId", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putString("travelId", travelId);
        editor.commit();
    }

    public static String getTravelId() {
        // Reads through the application object, like getUserId, so no Context is needed.
        SharedPreferences sp = BaseApplication.i().getSharedPreferences("travelId", MODE_PRIVATE);
        return sp.getString("travelId", "");
    }

    public static void setVehicleId(Context context, String vehicleId) {
        SharedPreferences sp = context.getSharedPreferences("vehicleId", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putString("vehicleId", vehicleId);
        editor.commit();
    }

    public static String getVehicleId() {
        SharedPreferences sp = BaseApplication.i().getSharedPreferences("vehicleId", MODE_PRIVATE);
        return sp.getString("vehicleId", "");
    }

    public static void setBaiduCuid(String baiduCuid) {
        // Takes no Context and writes through BaseApplication.i(), so the application object must
        // already exist when this is called.
        SharedPreferences sp = BaseApplication.i().getSharedPreferences("baiduCuid", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putString("baiduCuid", baiduCuid);
        editor.commit();
    }

    public static String getBaiduCuid() {
        SharedPreferences sp = BaseApplication.i().getSharedPreferences("baiduCuid", MODE_PRIVATE);
        return sp.getString("baiduCuid", "");
    }

    public static void setFirstUse(Context context, boolean isFirstUse) {
        SharedPreferences sp = context.getSharedPreferences("isFirstUse", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean("isFirstUse", isFirstUse);
        editor.commit();
    }

    public static boolean isFirstUse(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isFirstUse", MODE_PRIVATE);
        // Uses its own "isFirstUse" file, independent of the isFirst flag; defaults to true.
        return sp.getBoolean("isFirstUse", true);

    }

    public static void setNaviTop(Context context, boolean isNaviTop) {
        SharedPreferences sp = context.getSharedPreferences("isNaviTop", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean("isNaviTop", isNaviTop);
        editor.commit();
    }

    public static boolean isNaviTop(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isNaviTop", MODE_PRIVATE);
        return sp.getBoolean("isNaviTop", true);
    }

    public static void setNaviLock(Context context, boolean isNaviLock) {
        SharedPreferences sp = context.getSharedPreferences("isNaviLock", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean("isNaviLock", isNaviLock);
        editor.commit();
    }

    public static boolean isNaviLock(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isNaviLock", MODE_PRIVATE);
        // Defaults to true; clearLocalCache writes true as well.
        return sp.getBoolean("isNaviLock", true);
    }


    public static void setRoutePlanCache(Context context, boolean isNaviLock) {
        SharedPreferences sp = context.getSharedPreferences("isRoutePlanCache", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean("isRoutePlanCache", isNaviLock);
        editor.commit();
    }

    public static boolean isRoutePlanCache(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isRoutePlanCache", MODE_PRIVATE);
        return sp.getBoolean("isRoutePlanCache", false);
    }


    public static void setTripMsgRemindVehicle(Context context, boolean isNaviLock) {
        // The file and key are named "isTripNewGuidIsShow" rather than after the method, and
        // isTripMsgRemindVehicle reads the same entry.
        SharedPreferences sp = context.getSharedPreferences("isTripNewGuidIsShow", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putBoolean("isTripNewGuidIsShow", isNaviLock);
        editor.commit();
    }

    public static boolean isTripMsgRemindVehicle(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isTripNewGuidIsShow", MODE_PRIVATE);
        // Defaults to false, the value clearLocalCache writes.
        return sp.getBoolean("isTripNewGuidIsShow", false);
    }


    public static void setClipText(Context context, String clipText) {
        SharedPreferences sp = context.getSharedPreferences("ClipText", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putString("ClipText", clipText);
        editor.commit();
    }

    public static String getClipText(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ClipText", MODE_PRIVATE);
        return sp.getString("ClipText", "");
    }

    public static AppConfigBean getRoutePlan(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ROUTE_PLAN", MODE_PRIVATE);
        // Same three keys and defaults as getAdListModel but in the "ROUTE_PLAN" file, so the
        // route-plan bean and the popup bean are stored independently.
        AppConfigBean config = new AppConfigBean();
        config.setId(sp.getString("id", ""));
        config.setShowTime(sp.getInt("displayTimes", 0));
        config.setDisplayType(sp.getInt("displayType", 0));
        return config;
    }

    public static void saveRoutePlan(Context context, AppConfigBean config) {
        SharedPreferences sp = context.getSharedPreferences("ROUTE_PLAN", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        // config must not be null; the key layout matches saveAdListModel.
        editor.putString("id", config.getId());
        editor.putInt("displayTimes", config.getShowTime());
        editor.putInt("displayType", config.getDisplayType());
        editor.commit();
    }

    public static void isLogout(Context mContext) {
        // Identity and session strings are cleared first, then clearLocalCache resets the
        // preferences; each setter commits separately, so this runs as a series of independent
        // writes.
        saveUserToken(mContext, "");
        saveUserId(mContext, "");
        setTravelId(mContext, "");
        setVehicleId(mContext, "");
        setClipText(mContext, "");
        setSignature(mContext, "");
        clearLocalCache(mContext);
    }

    /**
     * 清理用户本地数据（偏好设置）
     */
    public static void clearLocalCache(Context mContext) {
        // Each reset writes the same default its getter returns, so afterwards the app reads these
        // settings as though they had never been set. NaviForbidden, voice mode, location,
        // permission flags, image file, heart-beat rate and the popup and route-plan beans are not
        // touched.
        saveGoodsType(mContext, -1);
        clearHistoryData(mContext);
        saveOilFee(mContext, "");
        saveTrafficEnabled(mContext, false);
        setNaviLine(mContext, false);
        setNaviDirection(mContext, true);
        setDayNightMode(mContext, 1);
        setAutoScale(mContext, true);
        clearReportDsc(mContext);
        setNaviTop(mContext, true);
        setNaviLock(mContext, true);
        setRoutePlanCache(mContext, false);
        setTripMsgRemindVehicle(mContext, false);
    }

    public static void setImageFile(Context context, String imageFile) {
        SharedPreferences sp = context.getSharedPreferences("imageFile", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putString("imageFile", imageFile);
        editor.commit();
    }

    public static String getImageFile(Context context) {
        SharedPreferences sp = context.getSharedPreferences("imageFile", MODE_PRIVATE);
        // Returns "" when unset; isLogout does not clear this value.
        return sp.getString("imageFile", "");
    }

    public static void setSignature(Context context, String signature) {
        SharedPreferences sp = context.getSharedPreferences("signature", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putString("signature", signature);
        editor.commit();
    }

    public static String getSignature(Context context) {
        SharedPreferences sp = context.getSharedPreferences("signature", MODE_PRIVATE);
        // Returns "" when unset or after isLogout, which writes "".
        return sp.getString("signature", "");
    }

    public static void setHeartBeatRate(Context context, int heartBeatRate) {
        SharedPreferences sp = context.getSharedPreferences("HEART_BEAT_RATE", MODE_PRIVATE);  //创建的时候就是私有的 在xml中的mode也必须是private
        SharedPreferences.Editor editor = sp.edit();   //获取编辑器
        editor.putInt("HEART_BEAT_RATE", heartBeatRate);
        editor.commit();
    }

    public static int getHeartBeatRate(Context context) {
        SharedPreferences sp = context.getSharedPreferences("HEART_BEAT_RATE", MODE_PRIVATE);
        // Returns 10000 when no rate has been stored; logout leaves the stored rate in place.
        return sp.getInt("HEART_BEAT_RATE", 10000);
    }
}
