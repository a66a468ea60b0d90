/*
 * Sets up the app process. onCreate sets the profile factory and the shared HTTP client at once,
 * then defers routing, activity tracking, logging, refresh and toast styling, a local broadcast
 * receiver and analytics pre-init to a one-shot idle handler. Heavier services (TTS, navigation,
 * Baidu location, push, crash reporting, Umeng init) start only when a broadcast on ACTION carries
 * a matching int "type". In the main process, activity lifecycle callbacks count started
 * activities to detect foreground and background switches. Those switches restart or stop location
 * and pass clipboard text on through EventBusUtils events. The static instance set in
 * attachBaseContext gives other code the shared state: current activity, location, navigation
 * data, tagged network Disposables and the login check.
 */
package com.evlavio.haodaoda.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.igexin.sdk.PushManager;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogcatLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.clipboard.ClipBoardUtil;
import com.evlavio.haodaoda.common.manage.ActivityManage;
import com.evlavio.haodaoda.common.map.bd.BDMapLocationHelper;
import com.evlavio.haodaoda.common.map.bd.BDNavigationHelper;
import com.evlavio.haodaoda.common.map.tts.TTSController;
import com.evlavio.haodaoda.common.net.NetWorkMonitorManager;
import com.evlavio.haodaoda.common.permission.ActivityUtils;
import com.evlavio.haodaoda.common.permission.ForegroundCallbacks;
import com.evlavio.haodaoda.common.profile.ProfileManager;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.NetworkUtil;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.ValidUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.utils.toast.ToastInterceptor;
import com.evlavio.haodaoda.common.utils.toast.style.ToastBlackStyle;
import com.evlavio.haodaoda.profile.ProfileFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import rxhttp.HttpSender;

public class BaseApplication extends Application {

    private String localCity;
    /**
     * Latest activity seen in created, started or resumed; it is cleared on destroy only if it is
     * still that activity.
     */
    private Activity currentActivity;
    private String clientId;
    /**
     * Number of activities started and not yet stopped; 0 to 1 marks the app coming to the front,
     * 1 to 0 going to the back. Example: A starts (1), B starts (2), A stops (1), so there is no
     * background switch.
     */
    private int rusumeActivityCount = 0;

    private ActivityManage activityManage;

    /**
     * Set in attachBaseContext, before onCreate, so i() and getInstance() return it from then on.
     */
    private static BaseApplication application;
    private TTSBroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    /**
     * Action the local TTSBroadcastReceiver listens on; senders put an int extra "type" from 1 to
     * 4 to pick which service to start.
     */
    public static String ACTION = "com.evlavio.haodaoda.Permissions.action";

    /**
     * Set once a type 3 broadcast has started location; a type 1 broadcast only sets up navigation
     * after that.
     */
    private boolean isLocation;

    /**
     * Guards push and crash-report setup so a repeated type 2 broadcast does not run them again.
     */
    private boolean isPush;

    //百度TTS
    private TTSController mTtsManager;
    /**
     * Only read and written through isHandlerStart and setHandlerStart.
     */
    private boolean isHandlerStart;

    /**
     * Network Disposables keyed by tag; the map is created on the first addNetDisposable.
     */
    private Map<String, Disposable> netDisposable;

    private Map<String, Object> navigationMsg = new HashMap<>();

    private BDLocation location;

    /**
     * Created lazily by startBDLocation.
     */
    private PermissionUtil permissionUtil;

    @Override
    protected void attachBaseContext(Context base) {
        // The instance is stored before MultiDex.install so the static accessors already work
        // here; MultiDex.install has to run in attachBaseContext, before classes from secondary
        // dex files are loaded.
        super.attachBaseContext(base);
        application = this;
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The profile factory and the HTTP client are set synchronously, before any activity can
        // send requests.
        ProfileManager.inst.factory(new ProfileFactory());
        initRXHttp();
        // 初始化需要异步处理不影响启动画面的地方 Handler - Looper- MessageQueue queueIdle 处理方法
        Looper.myQueue().addIdleHandler(() -> {
            // activityManage stays null until this idle block runs, unless getActivityManage
            // creates it first.
            activityManage = new ActivityManage();
            NetWorkMonitorManager.getInstance().init(application);
            initARouter();
            localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
            // 注册tts的广播接受器
            broadcastReceiver = new TTSBroadcastReceiver();
            intentFilter = new IntentFilter(ACTION);
            // The receiver exists only once this idle block has run; type broadcasts sent through
            // LocalBroadcastManager before that have no receiver.
            localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);

            initLogger();
            initRefreshLayout();
            initToast();

            // 在调用 {@link #init} 初始化之前，不得调用 SDK 其他接口
            UMConfigure.preInit(application, "YOUR_UMENG_APP_KEY", "应用宝");
            MobclickAgent.setDebugMode(true);
            // Returning false removes this IdleHandler, so the block runs exactly once, when the
            // main queue first goes idle after onCreate.
            return false;
        });

        //当前进程名
        String processName = ActivityUtils.getProcessName(this, android.os.Process.myPid());
        // 仅在主进程中注册
        if (TextUtils.equals(processName, "com.evlavio.haodaoda")) {
            // Only the process named com.evlavio.haodaoda registers these callbacks; other
            // processes of the app do no foreground tracking.
            initAppStatusListener();
            registerActivityLifecycleCallback();
        }

    }

    /**
     * The creators are global, so SmartRefreshLayout instances built afterwards get a
     * ClassicsHeader and a ClassicsFooter with drawable size 20.
     */
    private void initRefreshLayout() {
        // 自定义上下拉刷新提示头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });

    }

    /**
     * Every request sent through HttpSender shares this client: 60-second connect, read and write
     * timeouts, and connection specs that allow both TLS (COMPATIBLE_TLS) and plain HTTP
     * (CLEARTEXT).
     */
    private void initRXHttp() {
        HttpSender.setDebug(false);
        HttpSender.init(new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectionSpecs(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
                .build());

        // With this empty handler, errors that RxJava routes to its global handler are dropped
        // instead of going to RxJava's default, which rethrows them.
        RxJavaPlugins.setErrorHandler(e -> {

        });
    }

    private void initToast() {
        //设置 Toast 拦截器
        ToastUtils.setToastInterceptor(new ToastInterceptor() {
            @Override
            public boolean intercept(Toast toast, CharSequence text) {
                // The base ToastInterceptor decides whether the toast is blocked. This override
                // only logs, as an error when blocked and the text at debug level otherwise, and
                // it returns the same decision.
                boolean intercept = super.intercept(toast, text);
                if (intercept) {
                    Logger.e("空 Toast");
                } else {
                    Logger.d(text.toString());
                }
                return intercept;
            }
        });
        ToastUtils.init(this, new ToastBlackStyle(this));
    }

    /**
     * Reached from the receiver on a type 1 broadcast only while mTtsManager is null, so the
     * shared TTSController is set up once and switched to the IBDTTS engine.
     */
    private void initTTS() {
        mTtsManager = TTSController.getInstance(this);
        mTtsManager.init();
        // 设置语音引擎类型
        mTtsManager.setTTSType(TTSController.TTSType.IBDTTS);

    }

    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .logStrategy(new LogcatLogStrategy())//控制台打印
                .tag("HDD_LOG")
                .build();

        // isLoggable returns false for every priority, so this adapter drops every message and the
        // format settings above have no visible effect.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    public void initARouter() {
        ARouter.init(application);
    }

    private void initNavigation() {
        // Navigation starts only when a network is available; a later type 1 broadcast calls this
        // again.
        if (NetworkUtil.isNetworkEnabled(this)) {
            new BDNavigationHelper(this, null).initNavi();
        }
    }

    /**
     * Full Umeng init, run on every type 4 broadcast with no guard flag; per the preInit comment
     * it must follow UMConfigure.preInit from the idle handler.
     */
    private void initUM() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "应用宝", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    private void initGPush() {
        //        注册个推
        PushManager.getInstance().initialize(getApplicationContext());
    }


    private void initBuggly(boolean isDebug) {
        String packageName = getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Reports upload only from the main process: the flag is true when the process name equals
        // the package name or could not be read (null).
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", isDebug, strategy);
    }

    /**
     * Called on each return to the foreground. It does nothing until a type 3 broadcast or
     * setBdMapLocationHelper has provided the helper, or while location permission is not granted.
     */
    private void startBDLocation() {
        if (bdMapLocationHelper == null) {
            return;
        }
        if (permissionUtil == null) {
            permissionUtil = new PermissionUtil();
        }
        if (!permissionUtil.isGrantLocation(getApplicationContext())) {
            return;
        }
        bdMapLocationHelper.startLocation(getApplicationContext());
    }


    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, not on production
        // devices, so exitApp is normally reached by direct calls.
        super.onTerminate();

        //app 被终止的时候执行
        exitApp();
    }

    /**
     * i() and getInstance() return the same static instance.
     */
    public static BaseApplication i() {
        return application;
    }

    public static BaseApplication getInstance() {
        return application;
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        // Activities tracked by ActivityManage are finished first, then the process kills itself.
        activityManage.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public ActivityManage getActivityManage() {
        if (activityManage == null) {
            activityManage = new ActivityManage();
        }
        return activityManage;
    }

    public void loginOutClean() {
        // Logout overwrites the stored token and user id with empty strings; isLogged reads the
        // same stored token.
        AppCache.saveUserToken(this, "");
        AppCache.saveUserId(this, "");
    }

    public Map<String, Disposable> getNetDisposables() {
        if (netDisposable == null) {
            // Before any addNetDisposable, a fresh map is returned and not stored, so entries put
            // into it are not kept.
            return new HashMap<>(16);
        }
        return netDisposable;
    }

    public void addNetDisposable(String tag, Disposable disposable) {
        if (netDisposable == null) {
            netDisposable = new HashMap<>(16);
        }
        // A second put with the same tag replaces the earlier Disposable without disposing it.
        netDisposable.put(tag, disposable);
    }

    public void removeNetDisposable(String tag) {
        if (netDisposable == null) {
            return;
        }
        // Only the entry is dropped; the Disposable itself is not disposed here.
        netDisposable.remove(tag);
    }

    public boolean isLogged() {
        // Login state comes only from the cached token, checked by ValidUtils.isValid.
        return ValidUtils.isValid(AppCache.getUserToken(this));
    }


    private void initAppStatusListener() {
        // ForegroundCallbacks transitions are re-published as the string events even_Foreground
        // and even_backgroud. This runs alongside the started-activity counter in
        // registerActivityLifecycleCallback.
        ForegroundCallbacks.init(BaseApplication.i())
                .addListener(new ForegroundCallbacks.Listener() {
                    @Override
                    public void onBecameForeground() {
                        //处于前台
                        EventBusUtils.sendEvent("even_Foreground");

                    }

                    @Override
                    public void onBecameBackground() {
                        //返回后台
                        EventBusUtils.sendEvent("even_backgroud");
                    }
                });
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Starts optional services on demand from the int extra "type". 1 sets up TTS once and
     * navigation when location is on, 3 starts location once, 2 starts push and Bugly once, and 4
     * runs Umeng init. Other values do nothing.
     */
    private class TTSBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Senders must attach extras, since the bundle is used without a null check; a missing
            // "type" key reads as 0 and matches no branch.
            int key = bundle.getInt("type");
            if (key == 1) {
                if (mTtsManager == null) {
                    initTTS();
                }

                // Navigation needs location started first: if type 1 arrives before type 3,
                // navigation waits for another type 1 broadcast.
                if (isLocation) {
                    initNavigation();
                }

            } else if (key == 3) {
                if (!isLocation) {
                    // The helper is kept in the field so startBDLocation and the background stop
                    // in onActivityStopped can reach it.
                    bdMapLocationHelper = BDMapLocationHelper.getInstance();
                    bdMapLocationHelper.startLocation(getApplicationContext());
                    isLocation = true;
                }
            } else if (key == 2) {
                if (!isPush) {
                    initGPush();
                    isPush = true;
                    // Bugly starts with debug off, inside the same one-time branch as push.
                    initBuggly(false);
                }

            } else if (key == 4) {
                Logger.e("----------------init--友盟-------");
                initUM();
            }
        }
    }

    public boolean isHandlerStart() {
        return isHandlerStart;
    }

    public void setHandlerStart(boolean handlerStart) {
        isHandlerStart = handlerStart;
    }

    public TTSController getmTtsManager() {
        return mTtsManager;
    }

    public void setmTtsManager(TTSController mTtsManager) {
        this.mTtsManager = mTtsManager;
    }

    public Map<String, Object> getNavigationMsg() {
        return navigationMsg;
    }

    public void setNavigationMsg(Map<String, Object> navigationMsg) {
        this.navigationMsg = navigationMsg;
    }

    /**
     * Null until a type 3 broadcast or setBdMapLocationHelper sets it; startBDLocation and
     * onActivityStopped both check for null.
     */
    private BDMapLocationHelper bdMapLocationHelper;

    public BDMapLocationHelper getBdMapLocationHelper() {
        return bdMapLocationHelper;
    }

    public void setBdMapLocationHelper(BDMapLocationHelper bdMapLocationHelper) {
        this.bdMapLocationHelper = bdMapLocationHelper;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. That file ends arguments with NUL bytes, and
     * trim strips trailing NULs because it removes every char at or below a space. The method
     * returns null if the file cannot be read.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                // The reader is closed in finally, on both the return and the exception path.
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public String getLocalCity() {
        return localCity;
    }

    public void setLocalCity(String localCity) {
        this.localCity = localCity;
    }

    public BDLocation getLocation() {
        return location;
    }

    public void setLocation(BDLocation location) {
        this.location = location;
    }

    private void registerActivityLifecycleCallback() {
        // Registered on the application, so every activity of this process passes through these
        // callbacks.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
                // Post-increment: true only for the first start after the count was 0, meaning the
                // app has come to the front.
                if (rusumeActivityCount++ == 0) {
                    // app到前台
                    Logger.e("切到前台");
                    // Splash and navigation screens are excluded, so coming to the front on them
                    // neither restarts location nor reads the clipboard.
                    if (!activity.getClass().getName().equals("com.evlavio.haodaoda.ui.SplashActivity") &&
                            !activity.getClass().getName().equals("com.evlavio.haodaoda.main.ui.navi.NavigationActivity")) {
                        startBDLocation();

                        // Handler() takes the current thread's looper, the main one inside
                        // lifecycle callbacks, so the paste runs on the main thread 500 ms later.
                        new Handler().postDelayed(() -> {
                            String text = ClipBoardUtil.paste();
                            if (ClipBoardUtil.isValidClipBroadText(text)) {
                                // Clipboard text that passes isValidClipBroadText is consumed
                                // once. Signed-out users get a token-timeout event and the text is
                                // saved in AppCache, signed-in users get it in event_clipboard,
                                // and both paths clear the clipboard.
                                if (!BaseApplication.i().isLogged()) {
                                    EventBusUtils.sendEvent("even_token_timeout");
                                    AppCache.setClipText(BaseApplication.i(), text);
                                    ClipBoardUtil.clear();
                                } else {
                                    EventBusUtils.sendEvent("event_clipboard", text);
                                    ClipBoardUtil.clear();

                                }
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

                // Pre-decrement: true when the last started activity stops, so the app has gone to
                // the back; location stops unless that activity is the splash or navigation
                // screen.
                if (--rusumeActivityCount == 0) {
                    // app到后台
                    Logger.e("切到后台");
                    if (!activity.getClass().getName().equals("com.evlavio.haodaoda.ui.SplashActivity") &&
                            !activity.getClass().getName().equals("com.evlavio.haodaoda.main.ui.navi.NavigationActivity")) {

                        if (bdMapLocationHelper != null) {
                            bdMapLocationHelper.stopLocation();
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only if the destroyed activity is still current, so destroying an older
                // activity after a newer one started keeps the newer reference.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /**
     * Null before the first activity is created and after the current one is destroyed.
     */
    public Activity getCurrentActivity(){
        return  currentActivity;
    }
}
