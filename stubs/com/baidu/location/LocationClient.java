/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (the real one needs a
 * device and Baidu's location service). While started it delivers a fix to its listeners from
 * the main looper: on start(), on requestLocation(), and every scan span (>= 1000 ms) after.
 *
 * The position comes from system property hdd.location, read for every fix:
 *   "lat,lng[,city[,address]]"   e.g. "31.2304,121.4737,上海市,上海市黄浦区人民大道"
 * Default: Beijing, 39.908823,116.397470, 北京市, 北京市东城区东长安街.
 * No fix comes while the device's location services (GPS and network providers) are both off.
 */
package com.baidu.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    static final String PROPERTY = "hdd.location";
    private static final String DEFAULT_LOCATION = "39.908823,116.397470,北京市,北京市东城区东长安街";
    private static final String DEFAULT_PROVINCE = "北京市";

    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            deliver();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(scan);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    /** Asks for one fix; answered only while started. Returns 0 when a fix will come, 1 otherwise. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(this::deliver);
        return 0;
    }

    private void deliver() {
        if (!started || !locationOn()) {
            return;
        }
        BDLocation location = currentFix();
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private boolean locationOn() {
        Context app = context.getApplicationContext();
        try {
            // the running application's services (a host may make a new application per run)
            Object current = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current instanceof Context) {
                app = (Context) current;
            }
        } catch (ReflectiveOperationException ignored) {
            // keep the given context's
        }
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        return manager == null || manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private static BDLocation currentFix() {
        String value = System.getProperty(PROPERTY);
        boolean useDefault = value == null || value.trim().isEmpty();
        String[] parts = (useDefault ? DEFAULT_LOCATION : value).split(",", 4);
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        if (parts.length > 2) {
            location.setCity(parts[2].trim());
        }
        if (parts.length > 3) {
            location.setAddrStr(parts[3].trim());
            location.setLocationDescribe(parts[3].trim());
        }
        if (useDefault) {
            location.setProvince(DEFAULT_PROVINCE);
        }
        location.setAcc(10f);
        location.setLocType(BDLocation.TYPE_GPS_LOCATION);
        return location;
    }
}
