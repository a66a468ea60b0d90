/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.UiSettings: gesture switches of a map.
 */
package com.baidu.mapapi.map;

public final class UiSettings {

    /**
     * These flags are only stored, so, unlike the SDK, setting them changes no gesture.
     */
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean overlookingGesturesEnabled = true;
    private boolean enlargeCenterWithDoubleClick = true;

    UiSettings() {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }

    public void setEnlargeCenterWithDoubleClickEnable(boolean enabled) {
        enlargeCenterWithDoubleClick = enabled;
    }
}
