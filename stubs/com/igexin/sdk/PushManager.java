/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (the real one registers with
 * Getui's servers): initialize() makes a client id (32 hex digits, one per process) and hands
 * it to the app by starting every GTIntentService subclass that the app's manifest declares.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private final String clientId = UUID.randomUUID().toString().replace("-", "");

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.services == null) {
            return;
        }
        for (ServiceInfo service : info.services) {
            Class<?> serviceClass;
            try {
                serviceClass = Class.forName(service.name, false, context.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (GTIntentService.class.isAssignableFrom(serviceClass)) {
                Intent intent = new Intent(context, serviceClass);
                intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId);
                context.startService(intent);
            }
        }
    }
}
