/*
 * Shows a full-screen panel over the lock screen that displays live navigation speed, remaining
 * time and remaining distance, and leads back to the navigation screen. onCreate wakes the screen,
 * disables the keyguard and sets window flags before inflating the layout and registering for bus
 * events. onEventBus then updates the four TextViews whenever speed or route-progress events
 * arrive. A sliding gesture on the root layout opens NavigationActivity and finishes this screen.
 * onDestroy unregisters from the bus and re-enables the keyguard.
 */
package com.evlavio.haodaoda.main.ui.lock;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.orhanobut.logger.Logger;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.widget.lock.SlidingFinishLayout;
import com.evlavio.haodaoda.main.ui.navi.NavigationActivity;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockActivity extends FragmentActivity implements SlidingFinishLayout.OnSlidingFinishListener {

    private TextView tv_navi_speed;
    private TextView tv_remain_time;
    private TextView tv_navi_unit;
    private TextView tv_navi_remain_distance;
    /**
     * Keyguard lock created in wakeUpAndUnlock during onCreate; onDestroy calls reenableKeyguard
     * on it, so it must have been set by then.
     */
    private KeyguardManager.KeyguardLock kl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the screen is already on and the keyguard disabled when
        // the layout first shows.
        wakeUpAndUnlock();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        fullScreen(this);
        setContentView(R.layout.common_activity_one_pixel);
        // Matched by the unregister in onDestroy; between the two, onEventBus receives events on
        // the main thread.
        EventBusUtils.register(this);

        SlidingFinishLayout slidingFinishLayout = (SlidingFinishLayout) findViewById(R.id.lock_root);
        tv_navi_speed = (TextView) findViewById(R.id.tv_navi_speed);
        tv_remain_time = (TextView) findViewById(R.id.tv_remain_time);
        tv_navi_unit = (TextView) findViewById(R.id.tv_navi_unit);
        tv_navi_remain_distance = (TextView) findViewById(R.id.tv_navi_remain_distance);

        slidingFinishLayout.setOnSlidingFinishListener(this);
    }

    /**
     * Lets the layout extend under the status bar. On Lollipop and later the bar is made
     * transparent and the content is laid out beneath it. On KitKat only the translucent-status
     * flag is set. Below KitKat nothing changes.
     */
    public static void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);

            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        // Speed events carry data whose toString is shown as is.
        if (event.getAction().equals("even_navi_speed")) {
            tv_navi_speed.setText(event.getData().toString());
        }

        if (event.getAction().equals("even_navi_msg")) {
            Object message = event.getData();
            if (message != null) {
                // The data is treated as a string map with "time" and "distance" keys. A missing
                // key shows "--".
                Map<String, String> map = (Map<String, String>) message;
                Object timeObj = map.get("time");
                String time = timeObj != null ? (String) timeObj : "--";
                Object distanceObj = map.get("distance");
                String distance = distanceObj != null ? (String) distanceObj : "--";
                tv_remain_time.setText(time);
                // The distance string is split into number and unit. For example, "500米" shows
                // "500" with unit 米, and "12.3公里" shows "12.3" with unit 公里. Any text without 米,
                // including "--", takes the else branch and is shown with unit 公里.
                if (distance.contains("米")) {
                    String substring = distance.replace("米", "");
                    tv_navi_remain_distance.setText(substring);
                    tv_navi_unit.setText("米");
                } else {
                    String substring = distance.replace("公里", "");
                    tv_navi_remain_distance.setText(substring);
                    tv_navi_unit.setText("公里");
                }
            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reads the code from the event rather than the keyCode parameter. Back and menu are
        // consumed so neither can close or cover this screen.
        int keyCode1 = event.getKeyCode();
        if (keyCode1 == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode1 == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("LockActivity已经启动");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Undoes the disableKeyguard call from wakeUpAndUnlock, so the normal lock screen returns
        // once this activity is gone.
        kl.reenableKeyguard();
        Logger.e("LockActivity已经销毁");
    }

    @Override
    public void onSlidingFinish() {
        // Finishing this screen after starting navigation removes the lock panel from the back
        // stack.
        startActivity(new Intent(LockActivity.this, NavigationActivity.class));
        finish();
    }

    public void wakeUpAndUnlock() {
        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        boolean screenOn = powerManager.isScreenOn();
        Logger.d("screenOn: " + screenOn);
        // A bright wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on when acquired. It is
        // only taken when the screen is off, with a one-second timeout, and is released right
        // away.
        if (!screenOn) {
            PowerManager.WakeLock mWakelock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            mWakelock.acquire(1000L);
            mWakelock.release();
        }
        // Disabling the keyguard through KeyguardManager works alongside the window flags set in
        // unLockScreen.
        kl = ((KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("unLock");
        kl.disableKeyguard();

        unLockScreen();

    }

    private void unLockScreen() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // Keeps the screen on while this window is visible and turns it on when the window
        // appears.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

    }


}
