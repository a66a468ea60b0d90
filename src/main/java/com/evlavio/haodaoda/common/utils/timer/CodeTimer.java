/*
 * Counts down 60 seconds in one-second steps and reports each tick and the end to a Handler, which
 * does the UI update. The caller starts it with start() and can stop it early with cancel().
 */
package com.evlavio.haodaoda.common.utils.timer;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

/**
 * 短信验证码 60 秒倒计时。每秒向 handler 发 what=1001、obj 为剩余时间文字的消息，
 * 结束时发 END_RUNNING。
 */
public class CodeTimer extends CountDownTimer {

    private static final int RUNNING = 1001;
    public static final int END_RUNNING = 1002;

    private static final long TOTAL = 60 * 1000;
    private static final long INTERVAL = 1000;

    private final Handler mHandler;

    public CodeTimer(Handler handler) {
        super(TOTAL, INTERVAL);
        this.mHandler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounding instead of integer division makes 58996 ms remaining show as 59s rather than
        // 58s.
        Message msg = Message.obtain(mHandler, RUNNING, Math.round(millisUntilFinished / 1000.0) + "s后重新获取");
        mHandler.sendMessage(msg);
    }

    @Override
    public void onFinish() {
        mHandler.sendEmptyMessage(END_RUNNING);
    }
}
