/*
 * Toasts requested from other threads are posted to the main looper, and the previous toast is
 * cancelled before a new one shows. Each toast first passes an interceptor that may drop it. It
 * then takes gravity, offset, background, padding and text look from the style given to init.
 * Without init, the text-only overloads fall back to BaseApplication.i() and toasts keep the
 * system look.
 */
package com.evlavio.haodaoda.common.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.utils.toast.ToastInterceptor;
import com.evlavio.haodaoda.common.utils.toast.style.ToastBlackStyle;

/**
 * Shows one toast at a time (a new one replaces the old), from any thread.
 */
public class ToastUtils {

    /**
     * Context set by init and used by the overloads that take no context.
     */
    private static Application application;
    /**
     * Null until init is called; while it is null, no styling is applied.
     */
    private static ToastBlackStyle style;
    /**
     * Consulted before each toast is styled; setting it to null turns interception off.
     */
    private static ToastInterceptor interceptor = new ToastInterceptor();
    /**
     * The toast on screen, which the next toast cancels. showNow runs only on the main thread, so
     * this field is only touched there.
     */
    private static Toast currentToast;
    /**
     * Handler on the main looper, used to move show calls there from other threads.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Application app, ToastBlackStyle toastStyle) {
        application = app;
        style = toastStyle;
    }

    public static void setToastInterceptor(ToastInterceptor toastInterceptor) {
        interceptor = toastInterceptor;
    }

    public static void show(CharSequence text) {
        show(application != null ? application : BaseApplication.i(), text);
    }

    /**
     * Non-text values (a Throwable, a number...) are shown as their toString().
     */
    public static void show(Object object) {
        // A null argument is shown as the text "null" instead of throwing.
        show(object != null ? object.toString() : "null");
    }

    public static void show(Context context, CharSequence text) {
        // On the main thread the toast shows at once. Elsewhere it is posted, so it appears after
        // the main thread's current work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(context, text);
        } else {
            HANDLER.post(() -> showNow(context, text));
        }
    }

    private static void showNow(Context context, CharSequence text) {
        // Long texts stay up longer; 20 characters is about one line.
        int duration = text != null && text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // Uses the application context, so the toast does not hold on to the context that was
        // passed in.
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        // When the interceptor returns true, the toast is dropped before styling and the previous
        // toast stays on screen.
        if (interceptor != null && interceptor.intercept(toast, text)) {
            return;
        }
        if (style != null) {
            // Only the vertical offset comes from the style; the horizontal offset stays 0.
            toast.setGravity(style.getGravity(), 0, style.getYOffset());
            applyStyle(toast.getView());
        }
        // The old toast is cancelled only after interception, so a dropped toast does not clear
        // the one on screen.
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = toast;
        toast.show();
    }

    /**
     * Newer Android versions build text toasts without a view; then the system look is kept.
     */
    private static void applyStyle(View view) {
        if (view == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(style.getCornerRadius());
        view.setBackground(background);
        view.setPadding(style.getPaddingHorizontal(), style.getPaddingVertical(),
                style.getPaddingHorizontal(), style.getPaddingVertical());
        // android.R.id.message is the TextView of the default toast layout. Text styling is
        // skipped when that view is absent.
        TextView message = view.findViewById(android.R.id.message);
        if (message != null) {
            message.setTextColor(style.getTextColor());
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
        }
    }
}
