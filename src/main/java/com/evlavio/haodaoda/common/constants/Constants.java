/*
 * Groups app-wide constants into nested interfaces: network field and header names with status
 * codes, vehicle option lists, page-opening and config codes, a WebView cache path, and file
 * kinds. Most members are compile-time constants. The WebView cache path is computed at runtime,
 * though, and the arrays are shared mutable objects.
 */
package com.evlavio.haodaoda.common.constants;

import android.content.Context;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.base.BaseApplication;

/**
 * @Description 常量
 */
public interface Constants {

    /**
     * Keys of the server's JSON envelope and request headers/params. HEADER_APP_VERSION and
     * PARAM_APP_VERSION hold the same string, so one value serves both places.
     */
    interface Net {
        String REQUEST_ID = "requestId";
        String MESSAGE = "message";
        String DATA = "data";
        String STATE = "code";                                       //状态

        String HEADER_TOKEN = "Authorization";
        String HEADER_APP_VERSION = "appVersion";
        String HEADER_IP = "ip";
        String HEADER_OS_VERSION = "osVersion";
        String HEADER_MOBILE_BRAND = "mobileBrand";
        String PARAM_APP_VERSION = "appVersion";
        String PARAM_CHANNEL = "channel";
        String PARAM_MOBILE_BRAND = "mobileBrand";
        String PARAM_SOURCE = "source";
        String PARAM_PHONE_MODEL = "phoneModel";
        String PARAM_MAP_SOURCE = "mapSource";
        int TIME_OUT = 60;
        /**
         * Status codes are strings, so they are compared against the "code" field's text rather
         * than a number. For example, "401" marks an expired token.
         */
        interface Status {
            String CODE_SUCCESS = "200";
            String CODE_TOKEN_EXPIRED = "401";                        //token失效
        }
    }


    interface CarParam {

        /**
         * Option lists for the vehicle form are read by index, so reordering an array changes what
         * a stored index means.
         */
        String[] PLAT_COLOR = {"蓝牌", "黄牌", "绿牌"};

        String[] VEHICLE_USE = {"单机", "拖挂"};

        String[] VEHICLE_TYPE = {"微型货车", "轻型货车", "中型货车", "重型货车"};

        String[] VEHICLE_STANDARD = {"国四", "国五", "国六"};

        String[] VEHICLE_AXES = {"二轴", "三轴", "四轴", "五轴", "六轴及以上"};

        String[] VEHICLE_FUEL = {"汽油", "柴油", "燃气", "纯电动", "插电混动"};

        String[] VEHICLE_BRAND = {"一汽", "东风", "三一", "上汽", "福田", "重汽", "陕汽", "其他"};

        String[] VEHICLE_CLASSIFICATION = {"中置轴", "高栏", "低栏", "集装箱", "高低板",
                "厢式", "平板", "飞翼", "油罐车"};

        /**
         * Both this array and VEHICLE_CLASSIFICATION hold nine entries. Keep them the same length
         * and order so an index valid in one stays valid in the other.
         */
        Integer [] VEHICLE_CLASSIFICATION_IMAGE = {
                R.mipmap.common_ic_zhongzhizhou, R.mipmap.common_ic_gaolan,R.mipmap.common_ic_dilan,
                R.mipmap.common_ic_jizhuangxiang, R.mipmap.common_ic_gaodiban, R.mipmap.common_ic_xiangshi,
                R.mipmap.common_ic_pingban, R.mipmap.common_ic_feiyi,R.mipmap.common_ic_youguanche
        };

        /**
         * Lengths are kept as strings from "26" down to "6.8", eleven entries in descending order.
         */
        String[] VEHICLE_LENGTH = {"26", "21", "17.5", "16", "13.75", "13",
                "12.5", "9.6", "8.7", "7.7", "6.8"};
    }

    interface Common {
        String CHANEL =  "1";
    }


    /**
     * Page-opening codes 0–3; each value must stay distinct because a single int selects the case.
     */
    interface TemplateType {
        int ACTIVITY = 0;
        int AROUTER = 1;
        int WEB_VIEW = 2;
        int SYS_BROWSER = 3;
    }

    interface AppConfigKey {
        String HOME_BANNER = "homeBanner";
        String HOME_LEFT_ONE = "homeLeftOne";
        String HOME_LEFT_TWO = "homeLeftTwo";
        String HOME_LEFT_THREE = "homeLeftThree";
        String HOME_RIGHT = "homeRight";
        String HOME_BAR_TOOLS = "homeBarTools";
        String START_KAIPING = "kaiping";
        String VIP_OVER_RENEW = "vipOverRenew";
        String VIP_OVER_INVITE_USER = "vipOverInvite";
        String MINE_COMMON_TOOLS = "myTools";
        String MINE_RECOMMEND_TOOLS = "recommendTools";
        String TRAVEL_UNFINISH = "travelUnFinish";
    }

    /**
     * Open-way codes 0–6 for config entries; like TemplateType, each number must map to exactly
     * one way.
     */
    interface AppConfigOpenWay {
        int APP_H5 = 0;
        int APP_ACTIVITY = 1;
        int WEIXIN_MINI = 2;
        int WEB_BROWSER = 3;
        int PHONE_CALL = 4;
        int WEIXIN_CUSTOMER = 5;
        int WEIXIN_SHARE = 6;
    }

    interface Type {
        String[] PLAN_SEEKBAR = {"优先准时", "优先省钱"};
    }

    /**
     * WebView参数
     */
    interface WebView {
        /**
         * This field is not a compile-time constant. It is evaluated once, when WebView is first
         * initialized, so BaseApplication.getInstance() must already return the application by
         * then. getDir returns the private "cache" directory, creating it if needed.
         */
        String CACHE_DIR = BaseApplication.getInstance().getDir("cache", Context.MODE_PRIVATE).getPath();
    }


    interface FileType {
        int IMAGE = 0;
        int VIDEO = 1;
        int AUDIO = 2;
        int DOC = 3;
        int PACKAGE = 4;
        int OTHER = 5;
    }
}
