/*
 * Posts runnables to the main looper. The queued WeakRunnable holds only weak references, to the
 * runnable and to this WeakHandler, while the pending set keeps the runnable reachable. When the
 * message runs, it removes the runnable from pending and calls it. If either reference has been
 * cleared, it does nothing.
 */
package com.evlavio.haodaoda.common.widget.search;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * 主线程 Handler 的弱引用包装：消息队列里只留弱引用，runnable 本身由这个对象持有，
 * 所以持有 WeakHandler 的页面销毁后，排队中的 runnable（以及它引用的页面）可以被回收，
 * 不会再执行。
 */
public class WeakHandler {

    private final Handler mExec = new Handler(Looper.getMainLooper());
    /**
     * Keeps each posted runnable reachable while this WeakHandler is. Being a set, it holds a
     * runnable posted twice only once, so after the first run removes it the second post's weak
     * reference may clear.
     */
    private final Set<Runnable> pending = new HashSet<>();

    public boolean post(Runnable runnable) {
        // Synchronized because post can be called from any thread, while done runs on the main
        // thread.
        synchronized (pending) {
            pending.add(runnable);
        }
        return mExec.post(new WeakRunnable(this, runnable));
    }

    private void done(Runnable runnable) {
        synchronized (pending) {
            pending.remove(runnable);
        }
    }

    private static class WeakRunnable implements Runnable {
        private final WeakReference<WeakHandler> handler;
        private final WeakReference<Runnable> delegate;

        WeakRunnable(WeakHandler handler, Runnable delegate) {
            this.handler = new WeakReference<>(handler);
            this.delegate = new WeakReference<>(delegate);
        }

        @Override
        public void run() {
            Runnable runnable = delegate.get();
            WeakHandler owner = handler.get();
            if (runnable == null || owner == null) {
                return;
            }
            owner.done(runnable);
            runnable.run();
        }
    }
}
