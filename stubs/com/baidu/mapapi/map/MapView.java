/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (the real one is a native
 * renderer): a plain ViewGroup with a blank map surface (child 0), a logo ImageView (child 1)
 * and, while one is shown, the info window view placed above its point. Its BaiduMap keeps
 * what the code sets (see BaiduMap).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

public class MapView extends ViewGroup {

    private final BaiduMap baiduMap;
    private final View surface;
    private final ImageView logo;
    private InfoWindow infoWindow;
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;
    private boolean customStyleEnabled;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new View(context);
        surface.setBackgroundColor(Color.rgb(0xF5, 0xF3, 0xF0));
        logo = new ImageView(context);
        addView(surface);
        addView(logo);
        baiduMap = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return baiduMap;
    }

    public void onResume() {
        destroyed = false;
    }

    /**
     * Does nothing in this stub, while the SDK's MapView pauses its map rendering here.
     */
    public void onPause() {
    }

    /**
     * This stub only clears the map's overlays, traces and info window, while the SDK's MapView
     * also frees its native map renderer.
     */
    public void onDestroy() {
        destroyed = true;
        baiduMap.clear();
    }

    /**
     * This stub only stores the flag and draws no scale control, while the SDK's MapView shows or
     * hides its scale bar.
     */
    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /** Reports success when the style file exists and failure otherwise. */
    public void setMapCustomStyle(MapCustomStyleOptions options, CustomMapStyleCallBack callBack) {
        if (callBack == null) {
            return;
        }
        String path = options == null ? null : options.localCustomStylePath;
        if (path != null && new File(path).isFile()) {
            callBack.onCustomMapStyleLoadSuccess(false, path);
        } else {
            callBack.onCustomMapStyleLoadFailed(-1, "custom style file not found: " + path, path);
        }
    }

    public void setMapCustomStyleEnable(boolean enable) {
        customStyleEnabled = enable;
    }

    void showInfoWindow(InfoWindow window) {
        if (infoWindow != null && infoWindow.view != null) {
            removeView(infoWindow.view);
        }
        infoWindow = window;
        if (window != null && window.view != null) {
            if (window.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) window.view.getParent()).removeView(window.view);
            }
            addView(window.view);
        }
    }

    void hideInfoWindow(InfoWindow window) {
        if (window != null && window == infoWindow) {
            showInfoWindow(null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        surface.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        int wrapWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int wrapHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        logo.measure(wrapWidth, wrapHeight);
        if (infoWindow != null && infoWindow.view != null) {
            infoWindow.view.measure(wrapWidth, wrapHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        surface.layout(0, 0, width, height);
        logo.layout(0, height - logo.getMeasuredHeight(), logo.getMeasuredWidth(), height);
        if (infoWindow != null && infoWindow.view != null && infoWindow.position != null) {
            float[] point = baiduMap.toScreen(infoWindow.position, width, height);
            View view = infoWindow.view;
            int left = Math.round(point[0] - view.getMeasuredWidth() / 2f);
            int bottom = Math.round(point[1]) + infoWindow.yOffset;
            view.layout(left, bottom - view.getMeasuredHeight(), left + view.getMeasuredWidth(), bottom);
        }
    }
}
