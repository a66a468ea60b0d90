/*
 * Makes content draw under the status bar, tints the bar black with a chosen alpha, and toggles
 * dark status-bar icons. It can also push a given view down by the status bar height so the bar
 * does not cover it.
 */
package com.evlavio.haodaoda.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明沉浸与亮色模式
 */
public class StatusBarUtil {

    /**
     * 内容延伸到状态栏下面，状态栏填充 alpha（0 到 255）的黑色；
     * needOffsetView 不为空时给它加上状态栏高度的上边距，避免被遮住
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when the translucent flag is cleared and system bar
        // backgrounds are drawn by the window, hence this pair.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Existing flags are kept. LAYOUT_FULLSCREEN places content under the status bar, and
        // LAYOUT_STABLE keeps the insets steady.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Alpha 0 gives a fully transparent bar and 255 gives solid black; for example, 112 is
        // about 44% black.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // The height is added to the current margin, so calling this twice for the same view
            // offsets it twice.
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /**
     * darkText 为 true 时状态栏文字和图标为深色（适合浅色背景），false 时恢复浅色
     */
    public static void setLightMode(Activity activity, boolean darkText) {
        // Dark status-bar icons are available from API 23. On older versions, this method changes
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the system status_bar_height dimen; if it is not found, the offset is 0.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
