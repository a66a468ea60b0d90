/*
 * Same countdown-to-Handler pattern as the verification-code timer, but the caller chooses the
 * total length and the label is a bare seconds count. The handler decides what each message does.
 */
package com.evlavio.haodaoda.common.utils.timer;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

/**
 * 提示条的自动关闭倒计时。每秒向 handler 发 what=1001、obj 为剩余秒数（如 "15s"）的消息，
 * 结束时发 END_RUNNING。
 */
public class ToastTimer extends CountDownTimer {

    private static final int RUNNING = 1001;
    public static final int END_RUNNING = 1002;

    private final Handler mHandler;

    /**
     * millisInFuture：总时长，毫秒
     */
    public ToastTimer(Handler handler, long millisInFuture) {
        super(millisInFuture, 1000);
        this.mHandler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounding to whole seconds makes 4600 ms remaining show as 5s, where integer division
        // would give 4s.
        Message msg = Message.obtain(mHandler, RUNNING, Math.round(millisUntilFinished / 1000.0) + "s");
        mHandler.sendMessage(msg);
    }

    @Override
    public void onFinish() {
        mHandler.sendEmptyMessage(END_RUNNING);
    }
}
