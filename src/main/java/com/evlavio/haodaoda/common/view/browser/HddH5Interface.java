/*
 * Exposes one method to page JavaScript that returns the application's last known location as
 * "longitude,latitude", or an empty string when BaseApplication has none.
 */
package com.evlavio.haodaoda.common.view.browser;

import android.webkit.JavascriptInterface;

import com.baidu.location.BDLocation;
import com.evlavio.haodaoda.common.base.BaseApplication;

public class HddH5Interface {

    /**
     * JavaScript calls arrive on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public String realLocation() {
        BDLocation bdLocation = BaseApplication.i().getLocation();
        String location = "";
        if (bdLocation != null) {
            location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        }
        return location;
    }
}
