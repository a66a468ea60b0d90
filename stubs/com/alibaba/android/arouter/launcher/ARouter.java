// Stand-in for ARouter's launcher: init() reads the app's class files once for @Route(path = ...)
// classes and keeps path -> class; build(path) gives a Postcard to navigate there.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ARouter {

    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static final Map<String, String> ROUTES = new HashMap<>();
    private static boolean sScanned;
    private static Application sApplication;

    private ARouter() {
    }

    /**
     * Scans the class roots of the Application class and its superclasses (once per process).
     */
    public static synchronized void init(Application application) {
        sApplication = application;
        if (sScanned) return;
        sScanned = true;
        Set<String> roots = new HashSet<>();
        for (Class<?> c = application.getClass(); c != null && c != Application.class; c = c.getSuperclass()) {
            try {
                RouteScanner.scanRootOf(c, ROUTES, roots);
            } catch (Exception e) {
                Log.e(TAG, "route scan failed", e);
            }
        }
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        Class<?> destination = null;
        String className;
        synchronized (ARouter.class) {
            className = ROUTES.get(path);
        }
        if (className != null && sApplication != null) {
            try {
                destination = Class.forName(className, false, sApplication.getClassLoader());
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "route class missing: " + className, e);
            }
        }
        if (destination == null) {
            Log.w(TAG, "no route for path " + path);
        }
        return new Postcard(path, destination, sApplication);
    }
}
