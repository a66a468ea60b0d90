/*
 * Keeps one shared RxJava timer. timer cancels any pending one and then schedules a single
 * callback on the main thread; cancel disposes it.
 */
package com.evlavio.haodaoda.common.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 单个共享的延时器：新的 timer 会取消上一个
 */
public class RxTimerUtil {

    /**
     * Subscription of the pending timer, or null. All callers share it, so starting a timer
     * anywhere cancels one started elsewhere.
     */
    private static Disposable mDisposable;

    /**
     * milliSeconds 毫秒后在主线程回调一次
     */
    public static void timer(long milliSeconds, final IRxNext next) {
        cancel();
        mDisposable = Observable.timer(milliSeconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (next != null) {
                        // number is the single value that Observable.timer emits, which is 0.
                        next.doNext(number);
                    }
                });
    }

    /**
     * 取消还没触发的 timer
     */
    public static void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
