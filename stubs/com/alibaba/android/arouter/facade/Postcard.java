// Stand-in for ARouter's Postcard: one navigation to a routed Activity or Fragment, with extras.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class Postcard {

    private final String path;
    private final Class<?> destination;
    private final Context application;
    private Bundle extras = new Bundle();

    public Postcard(String path, Class<?> destination, Context application) {
        this.path = path;
        this.destination = destination;
        this.application = application;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras = bundle;
        }
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    /**
     * A Fragment route gives a new instance with the extras as arguments. An Activity route starts
     * the Activity from ctx (or the application) and gives null. An unknown path gives null.
     */
    public Object navigation(Context ctx) {
        // Nothing here runs interceptors or a degrade path; ARouter passes Activity routes through
        // its interceptors and sends an unmatched path to the callback's onLost or to
        // DegradeService.
        if (destination == null) return null;
        Context context = ctx != null ? ctx : application;
        if (androidx.fragment.app.Fragment.class.isAssignableFrom(destination)
                || android.app.Fragment.class.isAssignableFrom(destination)) {
            return newFragment();
        }
        if (Activity.class.isAssignableFrom(destination) && context != null) {
            Intent intent = new Intent(context, destination);
            intent.putExtras(extras);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            runOnMain(() -> context.startActivity(intent));
        }
        return null;
    }

    public void navigation(Activity activity, int requestCode) {
        if (destination == null || !Activity.class.isAssignableFrom(destination)) return;
        Intent intent = new Intent(activity, destination);
        intent.putExtras(extras);
        runOnMain(() -> activity.startActivityForResult(intent, requestCode));
    }

    @SuppressWarnings("deprecation")
    private Object newFragment() {
        try {
            Object fragment = destination.getConstructor().newInstance();
            if (fragment instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) fragment).setArguments(extras);
            } else {
                ((android.app.Fragment) fragment).setArguments(extras);
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            // A fragment that cannot be built throws here, whereas ARouter logs the failure and
            // navigation returns null.
            throw new IllegalStateException("Cannot create fragment for " + path, e);
        }
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
