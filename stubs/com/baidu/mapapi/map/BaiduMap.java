/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap (the real one renders through
 * native code): keeps the overlays, map status, flags and listeners the code sets and calls the
 * listeners; nothing is drawn but the info window view.
 *
 * addOverlay returns a Marker, Polyline or Polygon for MarkerOptions, PolylineOptions and
 * PolygonOptions; it stays in the overlay list until Overlay.remove() or clear().
 * setMapStatus calls OnMapStatusChangeListener at once; animateMapStatus changes the status at
 * once and calls the listener from the main looper. snapshot() answers from the main looper
 * with a bitmap of the MapView.
 *
 * Stand-in methods for tests (not called by the app):
 *   getOverlays()                 - the overlays now on the map, in the order added
 *                                   (Marker.setToTop moves one to the end)
 *   getMapStatus()                - centre and zoom now
 *   getLocationData()             - the last MyLocationData set
 *   isTrafficEnabled()            - the traffic layer flag
 *   performMapClick(LatLng)       - a tap on the map at that point (OnMapClickListener)
 *   performMarkerClick(Marker)    - a tap on that marker (OnMarkerClickListener)
 *   performPolylineClick(Polyline)- a tap on that line (OnPolylineClickListener)
 * and Polyline.getPoints(), Polygon.getPoints().
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final int REASON_DEVELOPER = 3;
    private static final int DEFAULT_ANIMATION_MILLIS = 300;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<TraceOverlay> traceOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12);
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnPolylineClickListener onPolylineClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private boolean compassEnabled = true;
    private boolean mapPoiShown = true;
    private boolean overlayUnderPoi;
    private boolean overlayLayerOnTop;
    private int mapType = MAP_TYPE_NORMAL;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        if (options != null) {
            for (OverlayOptions option : options) {
                added.add(addOverlay(option));
            }
        }
        return added;
    }

    public TraceOverlay addTraceOverlay(TraceOptions options, TraceAnimationListener listener) {
        TraceOverlay traceOverlay = new TraceOverlay(options, listener);
        traceOverlays.add(traceOverlay);
        return traceOverlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    void bringToTop(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlays.add(overlay);
        }
    }

    /** Removes every overlay, trace and the info window. */
    public void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.map = null;
        }
        overlays.clear();
        for (TraceOverlay traceOverlay : traceOverlays) {
            traceOverlay.remove();
        }
        traceOverlays.clear();
        mapView.showInfoWindow(null);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        mapStatus = update.apply(mapStatus, mapWidth(), mapHeight());
        mapView.requestLayout();
        notifyStatusChange(mapStatus);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        animateMapStatus(update, DEFAULT_ANIMATION_MILLIS);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        if (update == null) {
            return;
        }
        mapStatus = update.apply(mapStatus, mapWidth(), mapHeight());
        mapView.requestLayout();
        final MapStatus status = mapStatus;
        handler.postDelayed(() -> notifyStatusChange(status), Math.max(0, durationMs));
    }

    private void notifyStatusChange(MapStatus status) {
        OnMapStatusChangeListener listener = onMapStatusChangeListener;
        if (listener == null) {
            return;
        }
        listener.onMapStatusChangeStart(status);
        listener.onMapStatusChangeStart(status, REASON_DEVELOPER);
        listener.onMapStatusChange(status);
        listener.onMapStatusChangeFinish(status);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mapView.showInfoWindow(infoWindow);
    }

    public void hideInfoWindow(InfoWindow infoWindow) {
        mapView.hideInfoWindow(infoWindow);
    }

    public void setCompassEnable(boolean enable) {
        compassEnabled = enable;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.locationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        this.locationData = data;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public void showMapPoi(boolean show) {
        this.mapPoiShown = show;
    }

    public void setOverlayUnderPoi(boolean under) {
        this.overlayUnderPoi = under;
    }

    /** Puts the overlay layer above (true) or below (false) the navigation layer. */
    public boolean switchOverlayLayerAndNavigationLayer(boolean overlayOnTop) {
        this.overlayLayerOnTop = overlayOnTop;
        return true;
    }

    public void snapshot(SnapshotReadyCallback callback) {
        if (callback == null) {
            return;
        }
        handler.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mapWidth()), Math.max(1, mapHeight()), Bitmap.Config.ARGB_8888);
            if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
                mapView.draw(new Canvas(bitmap));
            }
            callback.onSnapshotReady(bitmap);
        });
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        this.onPolylineClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.onMapStatusChangeListener = listener;
    }

    // ---- stand-in methods for tests ----

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void performMapClick(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    public boolean performMarkerClick(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    public boolean performPolylineClick(Polyline polyline) {
        return onPolylineClickListener != null && onPolylineClickListener.onPolylineClick(polyline);
    }

    // ---- projection used to place the info window ----

    /** Screen position (pixels inside the MapView) of a point at the current status. */
    float[] toScreen(LatLng latLng, int width, int height) {
        double world = 256 * Math.pow(2, mapStatus.zoom);
        double x = (latLng.longitude - mapStatus.target.longitude) / 360.0 * world;
        double y = (MapStatusUpdate.mercatorY(latLng.latitude) - MapStatusUpdate.mercatorY(mapStatus.target.latitude)) * world;
        return new float[]{(float) (width / 2.0 + x), (float) (height / 2.0 + y)};
    }

    private int mapWidth() {
        if (mapView.getWidth() > 0) {
            return mapView.getWidth();
        }
        DisplayMetrics metrics = mapView.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    private int mapHeight() {
        if (mapView.getHeight() > 0) {
            return mapView.getHeight();
        }
        DisplayMetrics metrics = mapView.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
