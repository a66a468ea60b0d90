/*
 * Names the action strings used to tag app-wide events such as login, payment, navigation,
 * permission and socket messages. Publishers and listeners match on the string value, not the
 * constant name. All values here are distinct, so no two actions collide.
 */
package com.evlavio.haodaoda.common.constants;

/**
 * <Event事件键值>
 */
public interface EventAction {
    String EVENT_FIRST = "even_first";
    /**
     * Matching is case-sensitive: this value uses a capital F, unlike the others.
     */
    String EVENT_FOREGROUND = "even_Foreground";
    String EVENT_BACKGROUD = "even_backgroud";
    String EVENT_LOGOUT = "even_logout";
    /**
     * Some values start with "event_" and others with "even_". Code that compares literals or
     * prefixes must use the exact value shown, not one inferred from the constant name.
     */
    String EVENT_LOGIN_SUCCESS = "event_login_success";
    String EVENT_FIND_PSW_SUCCESS = "event_findPsw_success";
    String EVENT_CHANGE_LIST = "even_change_list";
    String EVENT_MESSAGE = "even_message";
    String EVENT_INTEGRAL_CHANGE = "even_integral_change";
    String EVENT_PAY_CANCEL = "even_pay_cancel";
    String EVENT_PAY_SUCCESS = "even_pay_success";
    /**
     * Three outcomes of one WeChat submit flow, as success, cancel and failure, each with its own
     * action so a listener can branch on the string.
     */
    String EVENT_WX_COMMIT_SUCCESS = "even_wx_commit_success";
    String EVENT_WX_COMMIT_CANCEL = "even_wx_commit_cancel";
    String EVENT_WX_COMMIT_FAIL = "even_wx_commit_fail";
    String EVENT_SHARE_WECHART = "even_share_wechart";
    String EVENT_APP_CONFIG = "even_app_config";
    String EVENT_TOKEN_TIMEOUT = "even_token_timeout";
    String EVENT_OTHER_PAY = "even_other_pay";
    String EVENT_BIND_WECHART = "even_bind_wechart";
    String EVENT_BIND_ALIPAY = "even_bind_alipay";
    String EVENT_BIND_CANCEL = "even_bind_cancel";
    String EVENT_ADD_COLLECT = "even_add_collect";
    /**
     * The value names a location although the constant says address; anything matching on the raw
     * string must use "even_select_location".
     */
    String EVENT_SELECT_ADDRESS = "even_select_location";
    String EVENT_COLLECT_CHANGE = "even_collect_change";
    String EVENT_ACCOUNT_INFO = "even_account_info";
    String EVENT_UPDATE_ACCOUNT = "even_update_account";
    String EVENT_BOOK_CHANGE = "even_book_change";
    String EVENT_BOOK_CLOSE = "even_book_close";
    String EVENT_CAR_LIST_CHANGE = "even_car_list_change";
    String EVENT_ADD_UPDATE_CAR = "even_add_update_car";
    String EVENT_NET_CONNECT = "even_net_connect";
    String EVENT_OPEN_GPS = "even_open_gps";
    String EVENT_OVER_NAVIGATION = "even_over_navigation";
    String EVENT_START_NAVIGATION = "even_start_navigation";
    String EVENT_NAVI_SPEED = "even_navi_speed";
    String EVENT_FINISH_REPORT = "even_finish_report";
    String EVENT_STATION = "even_station";
    String EVENT_RED_PACKET_CHANGE = "even_red_packet_change";
    String EVENT_COUPON_REFRESH = "even_coupon_refresh";
    String EVENT_CHANGE_CAR = "even_change_car";
    String EVENT_NAVI_MSG = "even_navi_msg";
    String EVENT_CLIP_BOARD = "event_clipboard";
    String EVENT_REAL_LOCATION = "even_real_location";
    /**
     * Three permission-related actions differ only by their prefix words, so a listener for one
     * does not receive the others.
     */
    String EVENT_HOME_SETTING_PERMISSION = "even_home_setting_permission";
    String EVENT_SETTING_PERMISSION = "even_setting_permission";
    String EVENT_LOCATION_PERMISSION = "even_location_permission";
    String EVENT_DYNAMIC_CLICK = "event_dynamic_click";
    String EVENT_SOCKET = "event_web_socket";
}
