/*
 * Reports whether location is available and opens the system location settings screen when it is
 * not. isOPen asks LocationManager about the GPS and network providers, and openGPS starts the
 * settings screen for a result tagged with REQUEST_CODE_GPS.
 */
package com.evlavio.haodaoda.common.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * 定位服务（GPS）开关工具
 */
public class GpsUtil {

    /**
     * Request code of the location settings screen; callers check the state again in
     * onActivityResult whatever the code.
     */
    public static final int REQUEST_CODE_GPS = 1001;

    /**
     * 定位服务是否开启：GPS 或网络定位任一开启即可
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service available, location is reported as off rather than failing.
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * 打开系统定位设置页面
     */
    public static void openGPS(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started for a result so that the calling activity's onActivityResult runs when the user
        // comes back from the settings screen.
        activity.startActivityForResult(intent, REQUEST_CODE_GPS);
    }
}
