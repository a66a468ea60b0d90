/*
 * Startup screen that decides where the app goes first. It reads deep-link query parameters and
 * may log in from a signature. If this context is already known to the activity manager, it
 * forwards straight to Home or the scheme page. Otherwise a push payload goes to the presenter;
 * without one, it shows a full-screen agreement sheet on first launch or the splash flow after
 * that. Splash results come back through the view callbacks and are turned into mHandler messages.
 * This lets onDestroy cancel delayed navigation that has not run yet.
 */
package com.evlavio.haodaoda.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.hms.push.HmsMessaging;
import com.evlavio.haodaoda.R;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.widget.SplashView;
import com.evlavio.haodaoda.login.bean.UserInfo;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.haodaoda.ui.mvp.SplashPresenter;
import com.evlavio.haodaoda.ui.mvp.contract.SplashContract;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseFullScreenActivity<SplashPresenter> implements SplashContract.View, SplashView.OnSplashViewActionListener {

    /**
     * Message 2 opens Home, then the scheme page if travelId is set, and finishes. Message 3
     * pushes the fetched config into the splash view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    ActivityToActivity.toActivity(getContext(), HomeActivity.class);
                    toSchemePage();
                    finish();
                    break;
                case 3:
                    // Reads appConfigBean, which requestSplashInfoSuccess stores before it sends
                    // message 3.
                    SplashView.updateSplashData((Activity) context, appConfigBean);
                    break;
            }
        }
    };
    /**
     * Set only by signatureLogin. If it is non-null when the activity is destroyed, the
     * login-success event is sent a second time.
     */
    private UserInfo userInfo;
    private PermissionUtil permissionUtil;
    private BottomSheetBehavior behavior;
    private AppConfigBean appConfigBean;

    @BindView(R.id.bottom_sheet)
    RelativeLayout bottom_sheet;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_splash);
        ButterKnife.bind(this);

        // Login runs only when actionType is "thirdPartLogin" and the signature differs from the
        // stored one. The signature is then stored, so opening the same link again does not log in
        // twice.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (!TextUtils.isEmpty(uri.toString())) {
                String type = uri.getQueryParameter("actionType");
                String token = uri.getQueryParameter("signature");
                actionType = type;
                if ("thirdPartLogin".equals(type) && !TextUtils.isEmpty(token) && !AppCache.getSignature(getContext()).equals(token)) {
                    getPresenter().signatureLogin(token);
                    AppCache.setSignature(getContext(), token);
                }
            }
        }
        // getSchemeData returns true once it has already routed elsewhere, and then none of the
        // normal startup below runs.
        if (!getSchemeData()) {
            permissionUtil = new PermissionUtil();
            String payload = getIntent().getStringExtra("payload");
            if (!TextUtils.isEmpty(payload)) {
                getPresenter().getPushData(payload);
                // With a push payload, the bottom-sheet and first-launch setup are skipped here;
                // startApp performs them when it is called.
                return;
            }
            initBehavior();
            isFirstLauncher();
            // The location and storage permission checks run 500 ms later on a separate Handler,
            // not through mHandler.
            new Handler().postDelayed(() -> {
                permissionUtil.isGrantLocation(getContext());
                permissionUtil.isGrantWriteAndRead(getContext());
            }, 500);
        }
    }

    /**
     * Requires behavior to be set by initBehavior first. The manufacturer is lowercased, so any
     * casing of "huawei" matches.
     */
    private void isFirstLauncher() {
        if (AppCache.isFirst(getContext())) {
            setContentStyle();
            setViewLayoutParams();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            getPresenter().getSplashInfo();
            if ("huawei".equals(Build.MANUFACTURER.toLowerCase())) {
                HmsMessaging.getInstance(this).setAutoInitEnabled(true);
            }
            SplashView.showSplashView(this, null, this);
        }
    }

    @Override
    public void startApp() {
        initBehavior();
        isFirstLauncher();
    }

    @Override
    public void signatureLogin(UserInfo userInfo) {
        this.userInfo = userInfo;
        AppCache.saveUserToken(getContext(), userInfo.getToken());
        AppCache.saveUserId(getContext(), userInfo.getId());
        EventBusUtils.sendEvent(new Event("event_login_success"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message 2 or 3, so a delayed jump to Home cannot fire after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (userInfo != null) {
            EventBusUtils.sendEvent(new Event("event_login_success"));
        }
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public int getPosition() {
        return 3;
    }

    @Override
    public void isFirstLauncher(boolean isTrue) {
        if (isTrue) {
            setContentStyle();
            setViewLayoutParams();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            getPresenter().getSplashInfo();
            if ("huawei".equals(Build.MANUFACTURER.toLowerCase())) {
                HmsMessaging.getInstance(this).setAutoInitEnabled(true);
            }
            SplashView.showSplashView(this, null, this);
        }
    }

    @Override
    public void requestSplashInfoFailed() {
        // On failure, the app waits 2000 ms and then moves on to Home through message 2.
        mHandler.sendEmptyMessageDelayed(2, 2000);
    }

    @Override
    public void requestSplashInfoSuccess(AppConfigBean bean) {
        appConfigBean = bean;
        mHandler.sendEmptyMessage(3);
    }

    @Override
    public void onSplashImageClick(AppConfigBean splashImageBean) {
        ActivityToActivity.toActivity(getContext(), HomeActivity.class);
        if (!TextUtils.isEmpty(splashImageBean.getJumpUrl())) {
            ActivityToActivity.toDynamicConfigClickActivity(this, splashImageBean, false);
        }
        finish();
    }

    @Override
    public void onSplashViewDismiss(boolean initiativeClick) {
        // Only a dismissal the user did not start triggers navigation. Even with a delay of 0 the
        // message is queued, so onDestroy can still cancel it.
        if (!initiativeClick) {
            mHandler.sendEmptyMessageDelayed(2, 0);
        }
    }

    /**
     * Confirming collapses the sheet, clears the first-launch flag, and requests splash info. It
     * also uploads device info, shows the splash view, broadcasts type 10 on
     * BaseApplication.ACTION, and enables push auto-init on Huawei devices. Cancel exits the whole
     * app.
     */
    @OnClick({R.id.tv_commit,R.id.tv_cancel})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                EventBusUtils.sendEvent("even_first");
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                AppCache.setFirst(context, false);
                getPresenter().getSplashInfo();
                getPresenter().uploadingDeviceInfo();
                SplashView.showSplashView(this, null, this);
                Intent intent = new Intent(BaseApplication.ACTION);
                intent.putExtra("type", 10);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                if ("huawei".equals(Build.MANUFACTURER.toLowerCase())) {
                    HmsMessaging.getInstance(this).setAutoInitEnabled(true);
                }
                break;
            case R.id.tv_cancel:
                BaseApplication.i().exitApp();
                break;
        }
    }

    private void initBehavior() {
        behavior = BottomSheetBehavior.from(bottom_sheet);
        // A peek height of 0 hides the sheet completely when it is collapsed.
        behavior.setPeekHeight(0);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Any drag snaps the sheet back to expanded, so the agreement can only be left
                    // through the two buttons.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Turns the two bracketed titles in the agreement text into coloured links that open their web
     * pages.
     */
    private void setContentStyle() {
        String content = getResources().getString(R.string.main_fw_content);
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        ClickableSpan colorSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.COLOR_MAIN));
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityToActivity.toWebViewNoCover(getContext(), "https://api.app.example/static/service-agreement.html", "服务条款");
            }
        };
        // The title must appear in main_fw_content as exact text for the span range to be valid.
        // For example, a title found at index 10 gives a span from 10 to 16, because the title is
        // 6 characters long.
        int indexOfPrivacyAgreement = TextUtils.indexOf(content, "《服务条款》");
        style.setSpan(colorSpan, indexOfPrivacyAgreement, indexOfPrivacyAgreement + "《服务条款》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan colorSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.COLOR_MAIN));
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityToActivity.toWebViewNoCover(getContext(), "https://api.app.example/static/privacy-agreement.html", "隐私协议");
            }
        };
        int indexOfPrivacyAgreement2 = TextUtils.indexOf(content, "《隐私协议》");
        style.setSpan(colorSpan2, indexOfPrivacyAgreement2, indexOfPrivacyAgreement2 + "《隐私协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(style);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());//使链接可点击
    }

    private void setViewLayoutParams() {
        ViewGroup.LayoutParams layoutParams = bottom_sheet.getLayoutParams();
        // The sheet is made as tall as the screen, so when expanded it covers the whole splash.
        layoutParams.height = PxUtils.getScreenHeight(this);
        bottom_sheet.setLayoutParams(layoutParams);
    }

    /**
     * Filled from the deep link in onCreate and in getSchemeData, then passed on by toSchemePage
     * as from_type.
     */
    private String actionType;
    private String travelId;

    /**
     * 外链跳转
     */
    private boolean getSchemeData() {
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                boolean isContain = BaseApplication.i().getActivityManage().isContain(getContext());
                actionType = uri.getQueryParameter("actionType");
                travelId = uri.getQueryParameter("travelId");
                if (isContain) {
                    if (TextUtils.isEmpty(actionType) || actionType.equals("thirdPartLogin")) {
                        ActivityToActivity.toActivity(getContext(), HomeActivity.class);
                        finish();
                        return true;
                    } else {
                        toSchemePage();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Does nothing without a travelId. The isFinishing check skips finish when finishing is
     * already under way.
     */
    private void toSchemePage() {
        if (!TextUtils.isEmpty(travelId)) {
            Map<String, String> stringMap = new HashMap<String, String>();
            stringMap.put("model_id", travelId);
            stringMap.put("from_type", actionType);
            ActivityToActivity.toActivity((Activity) getContext(), "/main/SchemeActivity", stringMap);
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
