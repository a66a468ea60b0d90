/*
 * Holds the server's base address and, as string constants, the relative path of every remote
 * endpoint the app calls, each labelled by the Chinese comment above it. The interface has no
 * methods and no state; its fields are implicitly public, static and final, and other code reads
 * them by name when it builds a request. Because each value is a compile-time constant, Java
 * copies it into every class that reads it, so a changed path takes effect only once those classes
 * are rebuilt. Almost every path is written without a leading slash so that it can be joined after
 * BASE_URL. ACCOUNT_TRACK_GUIDE_NAV and ACCOUNT_TASK_TRACK are the exceptions: they start with
 * "/". ACCOUNT_MSG ends with "/", so any text joined after it becomes one more path segment.
 */
package com.evlavio.haodaoda.common.http;

/**
 * 调用网络请求地址
 */

public interface Api {

    /**
     * Ends with a slash, so plain string joining with a path such as SEND_CODE leaves exactly one
     * slash between host and path. The two paths that start with "/" give a double slash under
     * plain joining. Under standard relative-URL resolution they replace the base's whole path,
     * which gives the same address only while the base path is just the root. If a path segment is
     * ever added here, those two endpoints would lose it while all the others keep it.
     */
    String BASE_URL = "https://api.freightnav.example/";


    /**
     * 支付宝鉴权信息
     */

    String ACCOUNT_ALIPAY_AUTH_INFO = "paycenter/v1/payment/alipay/getAuthInfo";

    /**
     * 更新APP版本
     */

    String ACCOUNT_GET_VERSION = "operation/v1/application/upgrade";

    /**
     * 会员中心权益
     */

    String ACCOUNT_MEMBER_INFO = "paycenter/v1/payment/vipRightsInfo";

    /**
     * 登录检测后是否签名登录获取token
     */

    String SIGNATURE_LOGIN = "account/v1/signature/login";

    /**
     * 检测用户是否已读消息
     */

    String CHECK_IS_READ = "api/hdd/message/v1/message/checkIsRed";


    /**
     * 绑定第三方账户
     */

    String ACCOUNT_BIND_THIRD_ACCOUNT = "paycenter/v1/payment/thirdAccount/bind";
    /**
     * 车辆轨迹查询
     */

    String ACCOUNT_TRAVEL_QUERY = "api/hdd/vehicle/v1/vehicle/trace/query";
    /**
     * 新增车辆
     */

    String ADD_CAR = "api/hdd/vehicle/v2/user/vehicle/add";
    /**
     * 切换车辆
     */

    String SET_DEFAULT_CAR = "api/hdd/vehicle/v2/user/vehicle/default/set";
    /**
     * 根据ID获取车辆详情
     */

    String MAIN_CAR_FOR_ID = "api/hdd/vehicle/v2/user/vehicle/detail/byid";

    /**
     * 轨迹点收藏更新
     */

    String ACCOUNT_UPDATE_TRACK_COLLECTION = "api/hdd/trackCollection/v1/update";
    /**
     * 轨迹点下的回放轨迹点
     */

    String ACCOUNT_POINT_DETAILS_FOR_ID = "api/hdd/trackCollection/v1/getTrackPoints";
    /**
     * 轨迹点删除
     */

    String ACCOUNT_DELETE_TRACK_COLLECTION = "api/hdd/trackCollection/v1/delete";
    /**
     * 轨迹点新增
     */

    String ACCOUNT_ADD_TRACK_COLLECTION = "api/hdd/trackCollection/v1/add";
    /**
     * 收藏的轨迹路线详情
     */

    String ACCOUNT_TRAVEL_DETAILS_FOR_ID = "routeplan/api/net/route/travelDetailInfo";
    /**
     * 收藏的轨迹路线
     */

    String ACCOUNT_GET_TRACK_COLLECTION_LIST = "api/hdd/trackCollection/v1/list";
    /**
     * 修改途经点
     */

    String MAIN_MODIFY_WAY_POINT = "api/hdd/routeNet/v1/waypointSet";
    /**
     * 查询当前沿途的所有禁区
     */

    String ACCOUNT_ROUTE_VIRTUAL = "routeplan/api/net/route/v2/routeVirtual";
    /**
     * 查询当前沿途的拥堵状况
     */

    String ACCOUNT_TRACK_NAVIGATION = "routeplan/api/net/route/v2/trackNavigation";
    /**
     * 沿途补能站点 /routeplan/api/net/route/v2/trackGuideNav
     */

    String ACCOUNT_TRACK_GUIDE_NAV = "/routeplan/api/net/route/v2/trackGuideNav";
    /**
     * 巡航接口以及数据上传
     */

    String ACCOUNT_TRACK_GUIDE = "routeplan/api/net/route/v2/trackGuide";
    /**
     * 获取分享路线轨迹点
     */

    String MAIN_ROUTE_CODE = "api/hdd/backend/routeShare/getTrackPoint";
    /**
     * 更换导航策略
     */

    String MAIN_CHANGE_STRATEGY = "api/hdd/routeNet/v1/adjustment";
    /**
     * 补能收费路线规划
     */

    String MAIN_PLAN_ROUTE = "api/hdd/baidu/route/v1/report";

    /**
     * 启动图广告
     */

    String GET_SPLASH_INFO = "api/hdd/operation/v1/popup/info";
    /**
     * 启动页开屏配置
     */

    String SPLASH_KAIPING_CONFIG = "operation/v1/application/kaiping/configs";
    /**
     * 主页的配置
     */

    String MAIN_HOME_CONFIG = "operation/v1/application/dynamic/configs";
    /**
     * 获取验证码
     */

    String SEND_CODE = "api/hdd/message/v1/sms/send";
    /**
     * 注册/登录
     */

    String CODE_LOGIN = "api/hdd/account/v1/sms/login";
    /**
     * 忘记密码
     */

    String FORGET_PSW = "api/hdd/account/v1/password/forget";
    /**
     * 字段补全 注册或忘记成功身份
     */

    String SET_OR_MODIFY_PSW = "api/hdd/account/v1/password/set";
    /**
     * 账号密码登录
     */

    String PSW_LOGIN = "api/hdd/account/v1/password/login";
    /**
     * 获取用户数据
     */

    String GET_STATIC_DATA = "api/hdd/account/v1/userData";
    /**
     * 我的车辆
     */

    String GET_CAR_LIST = "api/hdd/vehicle/v2/user/vehicle/list";
    /**
     * 获取默认车辆
     */

    String GET_DEFAULT_CAR = "api/hdd/vehicle/v2/user/vehicle/default/get";

    /**
     * 删除车辆
     */

    String DELETE_CAR = "api/hdd/vehicle/v2/user/vehicle/delete";
    /**
     * 车辆信息修改
     */

    String UPDATE_CAR_DETAILS = "api/hdd/vehicle/v2/user/vehicle/update";
    /**
     * 获取系统消息以及余额推送消息
     */

    String MESSAGE_LIST = "api/hdd/message/v1/userMessage/list";
    /**
     * 获取系统消息
     */

    String MESSAGE_SYSTEM_LIST = "api/hdd/message/v1/systemMessage/list";
    /**
     * 消息列表
     */

    String MESSAGE_TYPE_LIST = "api/hdd/message/v1/frontPageMessage/list";
    /**
     * 删除单个消息
     */

    String MESSAGE_DELETE_BY_ID = "api/hdd/message/v1/message/deleteById";
    /**
     * 通过类型删除消息
     */

    String MESSAGE_DELETE_BY_TYPE = "api/hdd/message/v1/message/deleteByType";
    /**
     * 充值
     */

    String PAY_OTHER = "paycenter/v1/payment/recharge/other";
    /**
     * 创建充值订单
     */

    String CREATE_ORDER = "paycenter/v1/payment/createOrder";
    /**
     * 充值记录
     */

    String RECHARGE_RECORD_LIST = "paycenter/v1/payment/orderList";
    /**
     * 优惠券
     */

    String COUPON_ITEM_LIST = "paycenter/v1/payment/couponList";
    /**
     * 选择使用优惠券的记录
     */

    String COUPON_SELECT = "paycenter/v1/payment/coupon/select";
    /**
     * 创建多订单
     */

    String CREATE_MULTI_ORDER = "paycenter/v1/payment/createOrderMulti";
    /**
     * 获取会员项
     */

    String VIP_ITEM_LIST = "paycenter/v1/payment/vipItemList";
    /**
     * 获取红包列表
     */

    String ACCOUNT_RED_PACKET_LIST = "paycenter/v1/payment/wallet/record/list";
    /**
     * 提现
     */

    String ACCOUNT_WITHDRAW = "paycenter/v1/payment/withdraw";
    /**
     * 獲取支出收入信息
     */

    String ACCOUNT_BILL_INFO = "api/hdd/userCenter/v1/getUserBillCollectInfo";
    /**
     * 获取支出收入类型
     */

    String ACCOUNT_BILL_TYPE = "api/hdd/userCenter/v1/getBillTypeByIncomeOrCost";
    /**
     * 获取行程列表
     */

    String ACCOUNT_BILL_TRIP_LIST = "api/hdd/route/v1/userTravel";
    /**
     * 司机任务轨迹
     */


    String ACCOUNT_TASK_TRACK = "/routeplan/api/net/route/driverTaskTrack";

    /**
     * 获取钱包详情
     */

    String ACCOUNT_WALLET_DETAILS = "paycenter/v1/payment/wallet/balance/detail";
    /**
     * 获取问题反馈列表
     */

    String ACCOUNT_FEEDBACK_LIST = "api/hdd/collection/v1/feedbackQuestion/list";
    /**
     * 获取问题类型
     */

    String ACCOUNT_REPORT_TYPE = "api/hdd/collection/v1/feedback/type/listV2";
    /**
     * 提交个人问题
     */

    String ACCOUNT_ADD_FEEDBACK = "api/hdd/collection/v1/feedbackQuestion/add";
    /**
     * 获取省份列表
     */

    String MAIN_DISTRICT_ADDRESS = "api/hdd/backend/system/district/select/option/v2";
    /**
     * 轨迹规划
     */

    String MAIN_LINE_PLAN = "routeplan/api/net/route/v3/plan";
    /**
     * 动态指引
     */

    String MAIN_DYNAMIC_DETAILS = "routeplan/api/net/route/v2/dynamicDetail";
    /**
     * 用户导航记录
     */

    String MAIN_USE_COLLECT = "routeplan/api/route/vehicleTravel";
    /**
     * 用户信息
     */

    String ACCOUNT_MSG = "api/hdd/account/v1/user/";
    /**
     * 更新用户信息
     */

    String UPDATE_ACCOUNT_MSG = "api/hdd/account/v1/user/update";
    /**
     * 沿途信息查询
     */

    String MAIN_ALONG_WAY_SEARCH = "api/hdd/map/v2/alongway/search";
    /**
     * 关闭账号
     */

    String ACCOUNT_CLOSE_ACCOUNT = "api/hdd/account/v1/user/closing";
    /**
     * 修改手机号
     */

    String MODIFY_PHONE = "api/hdd/account/v1/mobile/modify";
    /**
     * 邀请好友信息
     */

    String ACCOUNT_INVITE_MSG = "api/hdd/account/v1/sharing";
    /**
     * 新增账单
     */

    String ACCOUNT_ADD_BILL = "api/hdd/userCenter/v1/addUserBill";
    /**
     * 删除账单
     */

    String ACCOUNT_DELETE_BILL = "api/hdd/userCenter/v1/delUserBillById";
    /**
     * 获取周边信息 提示信息
     */

    String NEARBY_SCAN = "api/hdd/map/v1/nearby/search/config";
    /**
     * 获取周边信息
     */

    String NEARBY_POI = "api/hdd/map/v1/nearby/search";
    /**
     * 获取周边信息详情
     */

    String NEARBY_ITEM = "api/hdd/map/v1/nearby/search/item";
    /**
     * 获取沿途信息详情
     */

    String MAIN_LINE_SEARCH = "api/hdd/map/v2/alongway/search/item";
    /**
     * 用户收藏夹解散接口
     */

    String DELETE_COLLECT_LIST = "api/hdd/collection/v1/delete";
    /**
     * 新增收藏夹
     */

    String ADD_COLLECT = "api/hdd/collection/v1/add";
    /**
     * 获取收藏夹类型
     */

    String COLLECT_TYPE = "api/hdd/collection/v1/getAllCollectionType";
    /**
     * 收藏点详情
     */

    String COLLECT_LIST = "api/hdd/collection/v1/list";
    /**
     * 施行策略修改
     */

    String MAIN_COMMIT_STRATEGY = "routeplan/api/net/route/v2/adjustRoute";
    /**
     * 上报封路
     */

    String MAIN_DYNAMIC_FEEDBACK = "routeplan/api/net/route/v2/dynamicFeedback";
    /**
     * 获取数据统计
     */

    String HOME_STATISTICS = "api/hdd/operation/v1/application/statistics";
    /**
     * 车辆类型判定接口（限行区域判定）
     */

    String MAIN_RESTRICT_AREA = "api/hdd/route/v1/restrictArea/location/vehicle/v2";
    /**
     * 上报停车站点
     */

    String MAIN_COMMIT_PARKING = "api/hdd/map/v2/parkCharging/add";
    /**
     * 收费/停车站点类型信息
     */

    String MAIN_TEST_PARKING = "api/hdd/map/v2/parkCharging/listByType";
    /**
     * 主页滚动公告，统计信息
     */

    String GET_HOME_INFO = "routeplan/api/net/route/popup/home";


    /**
     * 历史路线反馈
     */

    String MAIN_LINE_FEEDBACK = "routeplan/experience/route/comment";
    /**
     * 开始巡航
     */

    String MAIN_START_NAVIGATION = "routeplan/api/net/route/v2/start";
    /**
     * 调度任务进行中
     */

    String ACCOUNT_TASK_EXECUTE = "routeplan/myTask/progressMyDispatchTask";
    /**
     * 通过路線類型判斷是否存在鐵公雞模式
     */

    String MAIN_PRE_PLAN = "routeplan/api/net/route/prePlan";
    /**
     * 查询敏捷标识
     */

    String MAIN_GET_LINE_CONFIG = "api/hdd/routeNet/v1/navi/setting/get";
    /**
     * 更改敏捷标识
     */

    String MAIN_SET_LINE_CONFIG = "api/hdd/routeNet/v1/navi/setting/set";
    /**
     * 历史经验库
     */

    String MAIN_LINE_LIBRARY = "routeplan/experience/route/list";
    /**
     * 充值计划反馈接口
     */

    String MAIN_EXPERIENCE_LINE = "routeplan/experience/report/list";
    /**
     * 充值计划
     */

    String MAIN_EXPERIENCE_RECHARGE_LINE = "routeplan/experience/route/rechargeList";
    /**
     * 充值计划详情接口
     */

    String MAIN_LINE_DETAILS = "routeplan/experience/getTrack";
    /**
     * 排行榜
     */

    String MAIN_LINE_RANKING = "routeplan/experience/route/ranking";
    /**
     * 用户积分排行
     */

    String MAIN_ACCOUNT_RANKING = "routeplan/experience/user/ranking";
    /**
     * 购买路线
     */

    String MAIN_LINE_RECHARGE = "paycenter/v1/payment/createOrderRoute";
    /**
     * 查询收费站
     */

    String MAIN_GET_QUERY_STATION = "routeplan/api/net/route/queryTollStation";
    /**
     * 余额抵扣积分比例
     */

    String ACCOUNT_INTEGRAL_EX_RED = "paycenter/v1/payment/rewardPoints/exchange";
    /**
     * 积分兑换列表
     */

    String ACCOUNT_INTEGRAL_LIST = "paycenter/v1/payment/rewardPoints/record/list";
    /**
     * 巡航点反馈
     */

    String MAIN_OVER_NAVI_FEEDBACK = "routeplan/api/net/route/effectFeedback";
    /**
     * 开始巡航警告信息
     */

    String MAIN_POPUP_START_NAIV = "routeplan/api/net/route/popup/navi/start";
    /**
     * 巡航结束的警告信息
     */

    String MAIN_POPUP_NAVI_OVER = "routeplan/api/net/route/popup/navi/over";
    /**
     * 查询行程汇总
     */

    String MAIN_POPUP_ROUTE_PLAN = "routeplan/api/net/route/popup/routePlan";
    /**
     * 上传路线
     */

    String ACCOUNT_UPLOAD_LINE = "routeplan/experience/route/upload";
    /**
     * 上传路线规则
     */

    String ACCOUNT_UPLOAD_RULE = "routeplan/experience/route/uploadRule";
    /**
     * 邀请码校验
     */

    String ACCOUNT_CHECK_RECOMMEND_CODE = "paycenter/v1/payment/recommendCode/check";
    /**
     * 车主认证
     */

    String ACCOUNT_AUTH = "api/hdd/account/v1/driver/authenticate";
    /**
     * 车主认证信息
     */

    String ACCOUNT_AUTH_MSG = "api/hdd/account/v1/driver/getUserDrivingAuth";
    /**
     * 获取车队车辆
     */

    String MAIN_GET_FLEET_VEHICLES = "api/hdd/account/v1/getFleetVehicles";
    /**
     * 添加关注车辆
     */

    String MAIN_GET_FLEET_CONCERN_VEHICLES = "api/hdd/account/v1/addConcernVehicles";
    /**
     * 获取用户车辆列表
     */

    String USER_CAR_LIST = "api/hdd/vehicle/v1/user/vehicle/list";
    /**
     * 获取已授权的车辆
     */
    String USER_CAR_AUTH_LIST = "api/hdd/vehicle/v2/user/vehicle/member/haveAuth";
    /**
     * 颁发会员天数
     */

    String INVITE_USER_MEMBER = "api/hdd/account/v1/addMemberDays";
    /**
     * 刷新路线
     */

    String MAIN_REFRESH_LINE = "routeplan/api/net/route/v2/refresh";
    /**
     * 修改违章上报
     */

    String ACCOUNT_MODIFY_PENALTY = "userCenter/app/penaltyReport/modifyPenaltyReport";
    /**
     * 车辆违章列表
     */

    String ACCOUNT_PENALTY_REPORT_LIST = "userCenter/app/penaltyReport/listPenaltyReport";
    /**
     * OCR识别识别
     */

    String ACCOUNT_UPLOAD_OCR_PENALTY = "userCenter/app/penaltyReport/uploadOcrPenalty";
    /**
     * 手动填数据提交：事故确认，事故改签后，重新上报数据
     */

    String ACCOUNT_UPLOAD_OTHER_PENALTY = "userCenter/app/penaltyReport/uploadOtherPenalty";
    /**
     * 获取/刷新 用户是否签约
     */

    String ACCOUNT_CHECK_USER_BIND_STATUS = "userCenter/app/penaltyReport/checkUserBindStatus";
    /**
     * 加油记录提交
     */

    String MAIN_POST_UPLOAD_OIL_METER = "api/hdd/userCenter/v1/uploadOilMeter";
    /**
     * 上报违章
     */

    String ACCOUNT_ADD_PENALTY_REPORT = "userCenter/app/penaltyReport/addPenaltyReport";
    /**
     * 偏航重新规划
     */

    String MAIN_YAW_NAVIGATION = "routeplan/api/net/route/v2/yaw";
    /**
     * 判断实验权限
     */

    String MAIN_PERMISSION = "api/hdd/account/v1/experiment/judge";
    /**
     * 继续巡航
     */

    String MAIN_CONTINUE_NAVIGATION = "routeplan/api/net/route/v2/continue";
    /**
     * 巡航结束接口
     */

    String MAIN_OVER_NAVIGATION = "routeplan/api/net/route/v2/over";
    /**
     * 限行上报
     */

    String ACCOUNT_ADD_REPORT = "userCenter/app/restrictReport/save";
    /**
     * 限行列表
     */

    String ACCOUNT_REPORT_LIST = "userCenter/app/restrictReport/list";
    /**
     * 限行上报回执
     */

    String ACCOUNT_REPORT_RECEIPT = "userCenter/app/restrictReport/receipt";
    /**
     * 按账单类型和时间查询账单
     */

    String ACCOUNT_BILL_TYPE_AND_TIME = "api/hdd/userCenter/v1/getUserBillBybillTypeAndTime";
    /**
     * 记账统计
     */

    String ACCOUNT_BILL_YEAR_MONTH_INFO = "api/hdd/userCenter/v1/getUserBillByYearMonth";
    /**
     * 行程轨迹记录
     */

    String ACCOUNT_SHARE_LINE_LIST = "api/hdd/trackCollection/v1/routeShare/list";
    /**
     * 历史轨迹记录
     */

    String ACCOUNT_TRIP_LIST = "routeplan/api/net/route/userTravel";
    /**
     * 删除行程
     */

    String ACCOUNT_DELETE_TRIP = "routeplan/api/route/delete";
    /**
     * 完成调度任务
     */
    String ACCOUNT_TASK_COMPLETED = "routeplan/myTask/finishMyDispatchTask";
    /**
     * 上传设备信息
     */

    String UPLOADING_DEVICE_INFO = "api/hdd/operation/v1/client/device/save";
}
