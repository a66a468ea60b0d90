/*
 * Holds the string route paths used to look up pages and fragments through ARouter. The first path
 * segment (/home, /nearby, /account, /main, /message, /login) is the group ARouter files a route
 * under by default. A path only resolves when a destination is registered under exactly the same
 * string. These interface fields are compile-time constants, so callers inline them and must be
 * rebuilt when a value changes.
 */
package com.evlavio.haodaoda.common.constants;

/**
 * <ARouter 路径配置管理>
 */
public interface ARouterConfig {

    /**
     * These are the three top-level fragments. The home fragment sits in the "/home" group, while
     * the home activity further down sits in "/main", so the two are resolved as different groups.
     */
    String HOME_MAIN_FRAGMENT = "/home/HomeFragment";                                       //首页
    String NEARBY_FRAGMENT = "/nearby/NearByFragment";                                      //周边
    String ACCOUNT_FRAGMENT = "/account/AccountFragment";                                   //我的



    /**
     * Account-section activities all share the "/account" group. Each value must differ from every
     * other path here, or two names would open the same destination.
     */
    String ACCOUNT_TASK = "/account/TaskActivity";                                   //我的任务
    String ACCOUNT_WALLET = "/account/WalletActivity";                               //账号钱包
    String ACCOUNT_SHARE_DIALOG = "/account/ShareDialogActivity";                    //分享弹出页
    String ACCOUNT_COLLECT = "/account/CollectActivity";                             //个人收藏
    String ACCOUNT_ACTIVITY = "/account/AccountActivity";                            //我的账号
    String ACCOUNT_AUTH = "/account/AuthActivity";                                   //账号认证
    String ACCOUNT_MEMBER = "/account/MemberActivity";                               //成为会员
    String ACCOUNT_PENALTY_RECORD_HOME = "/account/PenaltyRecordActivity";           //罚款记录首页
    String ACCOUNT_CHARGE_RECORD_HOME = "/account/ReChargeRecordActivity";           //充值记录首页
    String ACCOUNT_TRIP_HOME = "/account/TripActivity";                              //行程记录首页
    String ACCOUNT_BOOK_HOME = "/account/BookActivity";                              //个人账本首页
    String ACCOUNT_ADD_BOOK = "/account/AddBookActivity";                            //添加账本
    String ACCOUNT_FEEDBACK_HOME = "/account/FeedBackActivity";                      //异常反馈
    String ACCOUNT_FEEDBACK_LIST_HOME = "/account/FeedBackListActivity";             //异常反馈列表
    String ACCOUNT_REPORT_HOME = "/account/ReportActivity";                          //上报记录
    String ACCOUNT_REPORT = "/account/AddReportActivity";                            //添加上报
    String ACCOUNT_REPORT_LIST = "/account/ReportListActivity";                      //上报列表
    String ACCOUNT_VIRTUAL_NAVIGATION = "/account/VirtualNavigationActivity";        //虚拟导航
    String ACCOUNT_SHARE_LINE = "/account/ShareLineActivity";                        //分享线路


    /**
     * Main-module activities use the "/main" group, including the guide page and the fee, trip,
     * car and line screens below.
     */
    String HOME_MAIN_ACTIVITY = "/main/HomeActivity";                                    //主页Activity
    String HOME_NAVIGATION_PAGE = "/main/NavigationActivity";                        //引导页

    String HOME_ROAD_FEE = "/main/RoadFeeActivity";                                  //过路费详情
    String HOME_OIL_FEE = "/main/OilFeeActivity";                                    //加油费详情
    String HOME_TRIP_MESSAGE = "/main/TripMessageActivity";                          //行程详情
    String HOME_TRAVEL_QUERY = "/main/TravelQueryActivity";                          //费用查询
    String HOME_LINE_LIBRARY = "/main/LineLibraryActivity";                          //我的路线库
    String HOME_FEEDBACK_LINE = "/main/LineFeedbackActivity";                        //反馈路线
    String HOME_ADD_CAR = "/main/AddCarActivity";                                    //添加车辆

    String HOME_CAR_LIST = "/main/CarListActivity";                                  //车辆列表
    String HOME_TRACK_GUIDE = "/main/TrackGuideActivity";                            //轨迹导引
    String HOME_EXPERIENCE_LINE = "/main/ExperienceLineActivity";                    //体验线路
    /**
     * The ranking page path has no "ExperienceLine" prefix, even though the name groups it with
     * the experience-line page above.
     */
    String HOME_EXPERIENCE_LINE_RANKING = "/main/RankingActivity";                   //体验线路 - 排行榜

    String HOME_SCHEME_ACTIVITY = "/main/SchemeActivity";                            //方案
    String HOME_ADDRESS = "/main/AddressActivity";                                   //地址搜索

    String MESSAGE_TYPE_LIST = "/message/MessageTypeActivity";                       //消息列表

    /**
     * The login route is the only one whose second segment is not a class-style name.
     */
    String LOGIN_CODE = "/login/login";                                              //登录

}
