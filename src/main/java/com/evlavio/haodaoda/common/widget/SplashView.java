/*
 * Full-screen overlay added to an activity's content view, with a skip button that counts down
 * once per second and closes the overlay at zero. The view is found again by its tag, which also
 * stops a second overlay from being added. updateSplashData looks the overlay up and starts a
 * Glide load, and a successful load shows the image and restarts the countdown. All closing goes
 * through dismiss, which the dismissed flag makes run once; it removes the view before notifying
 * the listener.
 */
package com.evlavio.haodaoda.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlavio.haodaoda.common.bean.AppConfigBean;

/**
 * 开屏页：盖在 Activity 内容之上的全屏视图，右上角是"跳过"和倒计时。
 * showSplashView 显示后立即开始倒计时；updateSplashData 拿到开屏配置后用 Glide 加载配置的图片，
 * 图片显示出来时按配置的 showTime（秒，未配置时用显示时的时长）重新倒计时。
 * 倒计时结束或点"跳过"时关闭并回调 onSplashViewDismiss(false)；点图片时先回调 onSplashImageClick，
 * 再关闭并回调 onSplashViewDismiss(true)。
 */
public class SplashView extends FrameLayout {

    /**
     * Seconds used when showSplashView gets null or a non-positive duration; for example, 0 and -2
     * both give 3.
     */
    private static final int DEFAULT_DURATION = 3;
    private static final String TAG_SPLASH = "splash_view";

    private final Activity activity;
    /**
     * Main-looper handler, so tick runs on the UI thread and may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView iv_splash;
    private final TextView tv_skip;
    /**
     * Duration chosen in showSplashView, reused when the loaded config's showTime is not positive.
     */
    private final int duration;
    private OnSplashViewActionListener listener;
    /**
     * Set only once an image has loaded, so image clicks before then do nothing.
     */
    private AppConfigBean splashData;
    private int countdown;
    /**
     * Set on the first dismiss; it guards dismiss itself, image clicks and late Glide callbacks.
     */
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With 3 seconds the button reads 3s, then 2s and 1s one second apart, and the third
            // tick closes the overlay.
            countdown--;
            if (countdown <= 0) {
                dismiss(false);
                return;
            }
            updateSkipText();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * 在 activity 上显示开屏页；durationTime 为倒计时秒数，null 时为 3 秒。已在显示时不重复添加。
     */
    public static void showSplashView(@NonNull Activity activity, @Nullable Integer durationTime,
                                      @Nullable OnSplashViewActionListener listener) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        // The tag lookup finds an overlay already on screen, so a repeated call leaves the running
        // countdown alone.
        if (contentView == null || contentView.findViewWithTag(TAG_SPLASH) != null) {
            return;
        }
        int duration = durationTime != null && durationTime > 0 ? durationTime : DEFAULT_DURATION;
        SplashView splashView = new SplashView(activity, duration);
        splashView.listener = listener;
        contentView.addView(splashView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        splashView.startCountdown(duration);
    }

    /**
     * 把开屏配置交给 activity 上正在显示的开屏页，没有开屏页时不做任何事
     */
    public static void updateSplashData(@NonNull Activity activity, @Nullable AppConfigBean splashData) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (contentView == null || splashData == null) {
            return;
        }
        SplashView splashView = (SplashView) contentView.findViewWithTag(TAG_SPLASH);
        if (splashView != null) {
            splashView.setSplashData(splashData);
        }
    }

    private SplashView(Activity activity, int duration) {
        super(activity);
        this.activity = activity;
        this.duration = duration;
        setTag(TAG_SPLASH);
        // Clickable so that touches on empty areas stop at the overlay instead of reaching the
        // activity content beneath.
        setClickable(true);

        iv_splash = new ImageView(activity);
        iv_splash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(iv_splash, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        iv_splash.setOnClickListener(v -> {
            // splashData is assigned in onResourceReady, so a tap is handled only after an image
            // is showing.
            if (splashData != null && !dismissed) {
                if (listener != null) {
                    // The listener hears about the click before dismiss runs, so
                    // onSplashViewDismiss(true) comes after onSplashImageClick.
                    listener.onSplashImageClick(splashData);
                }
                dismiss(true);
            }
        });

        tv_skip = new TextView(activity);
        tv_skip.setTextColor(Color.WHITE);
        tv_skip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv_skip.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x66000000);
        bg.setCornerRadius(dp(activity, 14));
        tv_skip.setBackground(bg);
        tv_skip.setPadding(dp(activity, 12), 0, dp(activity, 12), 0);
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(activity, 28), Gravity.TOP | Gravity.END);
        // Places the button below the status bar with a 16dp gap.
        skipParams.topMargin = statusBarHeight(activity) + dp(activity, 16);
        skipParams.rightMargin = dp(activity, 16);
        addView(tv_skip, skipParams);
        tv_skip.setOnClickListener(v -> dismiss(false));
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static int statusBarHeight(Context context) {
        // Looks up the system dimension by name. A result of 0 means it was not found, and then no
        // status bar offset is applied.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private void startCountdown(int seconds) {
        // Removing any queued tick first keeps restarts from running two countdowns at once.
        handler.removeCallbacks(tick);
        countdown = seconds;
        // The full value shows at once, and the first decrement comes a second later.
        updateSkipText();
        handler.postDelayed(tick, 1000);
    }

    private void updateSkipText() {
        tv_skip.setText("跳过 " + countdown + "s");
    }

    /**
     * 图片加载成功才显示并重新倒计时；地址为空或加载失败时保持原倒计时
     */
    private void setSplashData(AppConfigBean data) {
        if (dismissed || TextUtils.isEmpty(data.getImage())) {
            return;
        }
        // Glide.with does not accept a destroyed activity, and a finishing one will soon be gone.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Glide.with(activity).load(data.getImage()).into(new CustomViewTarget<ImageView, Drawable>(iv_splash) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The load can finish after the overlay has closed; in that case nothing is shown
                // or rescheduled.
                if (dismissed) {
                    return;
                }
                splashData = data;
                iv_splash.setImageDrawable(resource);
                // A showTime of 5 restarts the countdown at 5s, however much of the first
                // countdown had elapsed.
                startCountdown(data.getShowTime() > 0 ? data.getShowTime() : duration);
            }

            // A failed load leaves the first countdown running, so the overlay still closes on
            // time.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // When Glide clears the request, the placeholder, which may be null, replaces the
                // released image.
                iv_splash.setImageDrawable(placeholder);
            }
        });
    }

    private void dismiss(boolean initiativeClick) {
        if (dismissed) {
            return;
        }
        // The flag is set before removal and callbacks, so re-entrant calls from the listener or a
        // pending tick return early.
        dismissed = true;
        handler.removeCallbacks(tick);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        // Once the activity is going away nothing should start from here.
        if (listener != null && !activity.isFinishing()) {
            listener.onSplashViewDismiss(initiativeClick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown when the overlay is detached by any means; this path neither sets
        // dismissed nor calls the listener.
        handler.removeCallbacks(tick);
    }

    public interface OnSplashViewActionListener {

        /**
         * 点击了开屏图片
         */
        void onSplashImageClick(AppConfigBean splashImageBean);

        /**
         * 开屏页已关闭；initiativeClick 为 true 表示因点击图片而关闭
         */
        void onSplashViewDismiss(boolean initiativeClick);
    }
}
