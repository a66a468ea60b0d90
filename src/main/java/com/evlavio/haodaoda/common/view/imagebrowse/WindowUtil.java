/*
 * Process-wide singleton, created on the first getInstance call through the holder class, that
 * reports screen size, a view's on-screen position and the top of the visible window frame. Width
 * and height are cached after the first nonzero reading and never refreshed, so after rotation
 * they still report the first orientation's values.
 */
package com.evlavio.haodaoda.common.view.imagebrowse;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

public class WindowUtil {
    private int screenWidth, screenHeight;

    public static WindowUtil getInstance() {
        return WindowUtilInstance.instance;
    }

    /**
     * 第一次调用getScreenWidth或getScreenHeight方法时候获取屏幕宽度和高度，并保存；
     * 后面再调用的时候直接返回保存的数据。
     */
    private WindowUtil() {
    }

    public int getScreenWidth(Activity ac) {
        // A null activity returns 0 without caching. A zero reading is not cached either, since 0
        // means "not read yet".
        if (ac == null) {
            return 0;
        }
        if (screenWidth != 0) {
            return screenWidth;
        }
        DisplayMetrics dm = new DisplayMetrics();
        ac.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        return screenWidth;
    }

    public int getScreenHeight(Activity ac) {
        if (ac == null) {
            return 0;
        }
        if (screenHeight != 0) {
            return screenHeight;
        }
        DisplayMetrics dm = new DisplayMetrics();
        ac.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        return screenHeight;
    }

    public int[] getViewLocation(View view) {
        // Returns a new array holding [x, y] in screen pixels.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * 获取状态栏高度（窗口可见区域的顶部位置）
     */
    public int getStateBarHeight(Context context) {
        // The context must be an Activity, or the cast throws. rect.top equals the status bar
        // height only while the bar sits above the window's visible area.
        Rect rect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        return statusBarHeight;
    }

    private static class WindowUtilInstance {
        /**
         * The JVM's class-initialization rules create this instance once, even when the first
         * calls come from several threads.
         */
        private static WindowUtil instance = new WindowUtil();
    }
}
