/*
 * Wraps a Baidu MapView and its BaiduMap for the app's screens: it styles and configures the map,
 * draws markers, route and traffic polylines, forbidden-area polygons and an animated trace, and
 * forwards map events to the small listener interfaces declared at the end of the class. Most
 * drawing methods first remove the overlays they drew last time, which are kept in per-feature
 * lists and fields, so repeated calls replace the old overlays instead of stacking new ones on
 * top. initBDMap must run before any drawing call, and clear() ends the helper's use of the map.
 * Coordinates arrive as "lng,lat" strings joined by ";", so each parser reads index 1 as latitude
 * and index 0 as longitude. When the camera settles, the map centre is reverse-geocoded and
 * reported through onGeocodeSearchListener; a tap inside a fence polygon is reverse-geocoded on a
 * second GeoCoder and reported through onForbidClickListener.
 */
package com.evlavio.haodaoda.common.map.bd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CustomMapStyleCallBack;
import com.baidu.mapapi.map.MapCustomStyleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineDottedLineType;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.orhanobut.logger.Logger;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.GasStationBean;
import com.evlavio.haodaoda.common.bean.RouteAddressBean;
import com.evlavio.haodaoda.common.bean.TravelBean;
import com.evlavio.haodaoda.common.bean.forbid.ForbidBean;
import com.evlavio.haodaoda.common.bean.poi.PoiBean;
import com.evlavio.haodaoda.common.bean.route.MarkerBean;
import com.evlavio.haodaoda.common.bean.route.RouteVirtualBean;
import com.evlavio.haodaoda.common.bean.route.TracesBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.AnimatorUtils;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * baidu地图工具类
 */

public class BDMapViewHelper implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener,
        BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener, BaiduMap.OnMapClickListener,
        TraceAnimationListener {
   
    /**
     * The view passed to initBDMap; it is null before that call and after clear(), and the guards
     * in onResume, showMapLocation and animateMapStatus test for that.
     */
    private MapView mMapView;
    /**
     * Reverse-geocoder for the map centre. queryGeoCoderResult creates it on first use, and its
     * results go to this helper's onGetReverseGeoCodeResult.
     */
    private GeoCoder geoCoder;
    /**
     * Separate reverse-geocoder for fence taps. Keeping it apart lets queryLocationResult install
     * its own per-tap listener without taking result delivery away from the map-centre lookup.
     */
    private GeoCoder forbidGeoCoder;
    /**
     * Taken from mMapView in initBDMap. Most methods use it without a null check, so they throw if
     * called before initBDMap or after clear().
     */
    private BaiduMap baiduMap;
    private onGeocodeSearchListener onGeocodeSearchListener;
    private onMarkerClickListener onMarkerClickListener;
    private onPolylineListener onPolylineListener;
    private onForbidClickListener onForbidClickListener;
    /**
     * Optional view that is animated each time the camera settles; set through setAnimatorView.
     */
    private View animatorView;
    private onAnimateTraceListener onAnimateTraceListener;
    /** 起点图标mark--开始方向和目的方向 */
    private Marker mStartMarker, mEndMarker;
    /** 起点和终点图标标签view */
    private Marker mStartViewMarker, mEndViewMarker;
    /** 行程单起点和终点终点图标标签view */
    private Marker startViewMarker, endViewMarker;
    /** 定位marker */
    private Marker mLocationMarker;
    /** 当前点击的marker */
    private Marker mCurrentMemMarker;
    /** 行程规划图标 */
    private Overlay mPolyline, mTravelPolyline;
    /** 行程路线规划 */
    private List<Marker> markers;
    /**
     * Markers from setNearByMarkers; these are also the markers whose icon setMarkerAnimation
     * switches between focus and press.
     */
    private List<Marker> nearByMarkers;
    /** 线路规划 */
    private List<Marker> planMarkers;
    /** 虚拟路线marker */
    private List<Marker> routeVirtualMarkers;
    /** 加油站 */
    private List<Marker> gasStationMarkers;
    /** 路线 */
    private final List<Overlay> planRoutes;
    /** 路况线路overlayOptions */
    private final List<OverlayOptions> overlayOptions;
    /**
     * Segment polylines from drawLinePlanRoad. removePlanRouteExtInfo clears them together with
     * forbidMarkers, forbidPolyLines and gasStationMarkers.
     */
    private final List<Overlay> roadPolyLines;
    /**
     * Point markers for forbidden places drawn by drawForbidArea, each carrying its ForbidBean
     * under "forbid_model".
     */
    private final List<Marker> forbidMarkers;
    /**
     * Fence polygons drawn by drawForbidArea. onMapClick walks this list for hit testing and reads
     * the ForbidBean each polygon carries.
     */
    private final List<Overlay> forbidPolyLines;
    /** 路线宽度 */
    private final int ROAD_WIDTH = 8;
    /** marker的显示层级 */
    private final int zIndex_marker = 500;
    /** 禁行围栏显示层级 */
    private int zIndex_fence = 400;
    /** 选中时的线路显示层级 */
    private int zIndex_road_selected = 100;
    //路段
    private int zIndex_road_segment = 200;
    /** 未选中时的线路显示层级 */
    private int zIndex_road_unselected = 0;
    /** mark显示缩放等级 */
    private int mCurrentZoom=16;
    /**
     * Build settings for the current animated trace. traceOverlay is the drawn result;
     * onTraceAnimationFinish reads its last point and cleanAnimateTrace removes it.
     */
    private TraceOptions traceOptions;
    private TraceOverlay traceOverlay;
    /**
     * Kept from animateTrace because onTraceAnimationUpdate reads its markers while the animation
     * runs.
     */
    private RouteVirtualBean routeVirtualBean;
    /**
     * Must be an Activity for any method that inflates a marker layout, because those methods cast
     * it with (Activity); any other Context type makes them throw ClassCastException.
     */
    private Context mContext;
    /**
     * Holds the int the SDK passes to onMapStatusChangeStart(MapStatus, int).
     */
    private int status;
    private LatLng endLatLon;
    private MapStatus mapStatus = null;
    /**
     * Radius in metres; both getDistanceFromTwoPoints overloads use it to turn a central angle in
     * radians into a distance.
     */
    private static final double EARTH_RADIUS = 6370996.81;
    /** 拥堵 */
    private static BitmapDescriptor congestion  = BitmapDescriptorFactory.fromAsset("road_traffic_congestion.png");
    /** 严重拥堵 */
    private static BitmapDescriptor severeCongestion = BitmapDescriptorFactory.fromAsset("road_traffic_severeCongestion.png");
    /** 缓行 */
    private static BitmapDescriptor slow  = BitmapDescriptorFactory.fromAsset("road_traffic_slow.png");
    /** 畅通 */
    private static BitmapDescriptor smooth = BitmapDescriptorFactory.fromAsset("road_traffic_smooth.png");
    /** 未知 */
    private static BitmapDescriptor unknown = BitmapDescriptorFactory.fromAsset("road_traffic_unknown.png");

    //未选中
    private static BitmapDescriptor congestionUnSelect  = BitmapDescriptorFactory.fromAsset("road_traffic_congestion_unselected.png");
    private static BitmapDescriptor severeCongestionUnSelect = BitmapDescriptorFactory.fromAsset("road_traffic_severeCongestion_unselected.png");
    private static BitmapDescriptor slowUnSelect  = BitmapDescriptorFactory.fromAsset("road_traffic_slow_unselected.png");
    private static BitmapDescriptor smoothUnSelect = BitmapDescriptorFactory.fromAsset("road_traffic_smooth_unselected.png");
    private static BitmapDescriptor unknownUnSelect = BitmapDescriptorFactory.fromAsset("road_traffic_unknown_unselected.png");
    /**
     * Keys are "select_" or "unselect_" followed by the traffic status 0 to 4, and
     * doDrawRouteCondition builds the same keys; for example, "unselect_3" picks the unselected
     * congestion texture. The map is static, so every instance shares it.
     */
    private static Map<String,BitmapDescriptor> conditionMap = new HashMap<>();
    static {
        //选中
        conditionMap.put("select_0",unknown);
        conditionMap.put("select_1",smooth);
        conditionMap.put("select_2",slow);
        conditionMap.put("select_3",congestion);
        conditionMap.put("select_4",severeCongestion);
        //没有选中
        conditionMap.put("unselect_0",unknownUnSelect);
        conditionMap.put("unselect_1",smoothUnSelect);
        conditionMap.put("unselect_2",slowUnSelect);
        conditionMap.put("unselect_3",congestionUnSelect);
        conditionMap.put("unselect_4",severeCongestionUnSelect);
    }
    //自定义地图样式文件名
    private static final String CUSTOM_FILE_NAME_YSYY = "41b93562f9d78ec7b9243c0470c0aba0.sty";
    
    /**
     * Creates every overlay list up front so the drawing and removal methods can iterate them
     * before anything has been drawn; initBDMap attaches the map later.
     */
    public BDMapViewHelper(Context mContext) {
        markers = new ArrayList<>();
        nearByMarkers = new ArrayList<>();
        planMarkers = new ArrayList<>();
        routeVirtualMarkers = new ArrayList<>();
        gasStationMarkers = new ArrayList<>();
        planRoutes = new ArrayList<>();
        overlayOptions = new ArrayList<>();
        roadPolyLines = new ArrayList<>();
        forbidMarkers = new ArrayList<>();
        forbidPolyLines = new ArrayList<>();
        this.mContext = mContext;
    }
    
    
    /**
     * 初始化地图
     *
     * @param mMapView
     */
    public void initBDMap(MapView mMapView) {
        // Order matters here. baiduMap is read from the view before animateMapStatus, whose guard
        // needs both fields set, and the listeners are registered last, after all configuration.
        this.mMapView = mMapView;
        // 替换百度的logo
        View child = mMapView.getChildAt(1);
        // Replaces the image of the view's second child with the app logo, but only when that
        // child is an ImageView; any other child is left untouched.
        if (child != null&&child instanceof ImageView){
            ((ImageView) child).setImageResource(R.mipmap.common_map_logo);
        }
        baiduMap = mMapView.getMap();
        // 设置当前地图显示为当前位置
        animateMapStatus(new LatLng(AppCache.getLat(mContext), AppCache.getLon(mContext)));
        //地图自定义风格
        MapCustomStyleOptions customStyleOptions = new MapCustomStyleOptions();
        // The style file is resolved to a local path by Utils.getCustomStyleFilePath. The callback
        // below does nothing on a load failure except log the error message.
        String localCustomStylePath = Utils.getCustomStyleFilePath(mContext , CUSTOM_FILE_NAME_YSYY);
        customStyleOptions.localCustomStylePath(localCustomStylePath);
        mMapView.setMapCustomStyle(customStyleOptions, new CustomMapStyleCallBack() {
            @Override
            public boolean onCustomMapStyleLoadSuccess(boolean success, String statusCode) {
                return false;
            }

            @Override
            public boolean onCustomMapStyleLoadFailed(int errCode, String errMsg, String statusCode) {
                Logger.e(errMsg);
                return false;
            }

            @Override
            public boolean onPreLoadLastCustomMapStyle(String mostRecentlyStyle) {
                return false;
            }
        });
        mMapView.setMapCustomStyleEnable(true);
        // 控制罗盘是否显示
        baiduMap.setCompassEnable(false);
        //设置纯路况图状态
        boolean trafficEnabled = AppCache.getTrafficEnabled(mContext);
        baiduMap.setTrafficEnabled(trafficEnabled);
        // Applies the starting zoom taken from mCurrentZoom, which is 16 unless
        // onMapStatusChangeFinish has already updated it.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(mCurrentZoom);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // 个性化定位点
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.common_icon_current_location);
        // NORMAL mode shows the location without moving the camera, and the app icon is used for
        // the location point.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,mCurrentMarker,0,0);
        baiduMap.setMyLocationConfiguration(config);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        /** 设置不显示比例尺 */
        mMapView.showScaleControl(false);
        /** 设置不显示缩放按钮 */
        mMapView.showZoomControls(false);
        //把所有overlay放在poi标注下面
        baiduMap.setOverlayUnderPoi(true);

        // This helper handles status, marker, map-click and polyline events itself and forwards
        // them to the listeners set through the setters at the end of the class.
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnPolylineClickListener(this);
    }
    
    /**
     * 地图onResume
     */
    public void onResume() {
        // mMapView is null until initBDMap runs, so a resume before initialisation is ignored.
        if (mMapView != null) mMapView.onResume();
    }

    /**
     * 地图OnPause
     */
    public void onPause() {}

    /**
     * 设置地图其他手势功能
     */
    public void setAllGesturesEnable(boolean isEnable) {
        // Turns zoom, pan, tilt and double-tap zoom on or off together; rotation is not changed
        // here. initBDMap must have run first.
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(isEnable);
        uiSettings.setScrollGesturesEnabled(isEnable);
        uiSettings.setOverlookingGesturesEnabled(isEnable);
        uiSettings.setEnlargeCenterWithDoubleClickEnable(isEnable);
    }
    
    /**
     * 释放地图资源
     */
    public void clear() {
        // Each resource is released and then set to null, so a repeated call skips it. Afterwards,
        // initBDMap must run again before any method that uses baiduMap.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        if (forbidGeoCoder != null) {
            forbidGeoCoder.destroy();
            forbidGeoCoder = null;
        }
        if (baiduMap != null) {
            baiduMap.clear();
            baiduMap = null;
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
    }

    /**
     * 地图当前缩放级别
     */
    public void currentZoom() {
        // Sets the zoom to the fixed level 10; mCurrentZoom is not changed here.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(10);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
    
    /**
     * 设置地图为卫星模式
     */
    public void setMapSatelliteType() {
        // Switches the base map to satellite; nothing in this class switches it back.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
    }

    /**
     * 地图定位到当前位置
     *
     * @param mLocation
     */
    public void showMapLocation(BDLocation mLocation) {
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder().accuracy(mLocation.getRadius()).direction(mLocation.getDirection())
                .latitude(mLocation.getLatitude()).longitude(mLocation.getLongitude()).build();
        // The radius, heading and position of the fix feed the location layer configured in
        // initBDMap. Nothing is set once the map has been cleared.
        if (locData == null) return;
        // 设置定位数据
        if (baiduMap != null && mMapView != null) baiduMap.setMyLocationData(locData);
    }
    
    /**
     * 动画移动到一个指定位置
     *
     * @param latLng 目标位置
     */
    public void animateMapStatus(LatLng latLng) {
        // Stores the target together with mCurrentZoom in mapStatus. The animation itself uses
        // newLatLng, which changes only the centre and keeps the current zoom.
        mapStatus = new MapStatus.Builder().target(latLng).zoom(mCurrentZoom).build();
        if (baiduMap != null && mMapView != null) baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

    /**
     * 显示定位marker
     *
     * @param latLng
     */
    public void showLocationMarker(LatLng latLng) {
        // Only one location marker exists at a time, because the old one is removed before the new
        // one is added.
        if (mLocationMarker != null) mLocationMarker.remove();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.common_ic_collect);
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        mLocationMarker = (Marker) baiduMap.addOverlay(option);
    }

    /**
     * 起点和终点
     *
     * @param latLng
     * @return
     */
    public Marker showStartMarker(LatLng latLng) {
        // zIndex 99999 keeps the start pin above the route layers (100 or 0) and above markers at
        // 500. The marker is returned so initTraceOptions can record it for cleanAnimateTrace.
        if (mStartMarker != null) mStartMarker.remove();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.common_ic_start);
        OverlayOptions option = new MarkerOptions().position(latLng).zIndex(99999).flat(false).icon(bitmap);
        mStartMarker = (Marker) baiduMap.addOverlay(option);
        return mStartMarker;
    }
    
    /**
     * 起点和终点
     *
     * @param latLng
     * @return
     */
    public Marker showEndMarker(LatLng latLng) {
        // Follows the same pattern as showStartMarker for the end pin. onTraceAnimationFinish
        // records the returned marker.
        if (mEndMarker != null) mEndMarker.remove();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.common_ic_end);
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap).zIndex(99999).flat(false);
        mEndMarker = (Marker) baiduMap.addOverlay(option);
        return mEndMarker;
    }

    /**
     * 起点View
     *
     * @param latLng
     * @return
     */
    public Marker showStartViewMarker(LatLng latLng,String text) {
        // Renders layout_marker as a green "起" label with the given text and the time row hidden.
        // The marker sits at zIndex_road_selected (100), which ranks below the end label's 99999.
        if (mStartViewMarker != null) mStartViewMarker.remove();
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_marker, null);
        TextView tv_marker_numb = view.findViewById(R.id.tv_marker_numb);
        TextView tv_marker_location = view.findViewById(R.id.tv_marker_location);
        LinearLayout ll_time = view.findViewById(R.id.ll_time);
        tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_green);
        tv_marker_numb.setText("起");
        tv_marker_location.setText(text);
        ll_time.setVisibility(View.GONE);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        OverlayOptions startViewOptions = new MarkerOptions().position(latLng)
                .zIndex(zIndex_road_selected).flat(false)
                .icon(descriptor);
        mStartViewMarker = (Marker) baiduMap.addOverlay(startViewOptions);
        return mStartViewMarker;
    }
    
    /**
     * 终点View
     *
     * @param latLng
     * @return
     */
    public Marker showEndViewMarker(LatLng latLng,String text) {
        // Mirrors showStartViewMarker with a red "终" badge. It has its own field, so the start and
        // end labels are replaced independently.
        if (mEndViewMarker != null) mEndViewMarker.remove();
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_marker, null);
        TextView tv_marker_numb = view.findViewById(R.id.tv_marker_numb);
        TextView tv_marker_location = view.findViewById(R.id.tv_marker_location);
        LinearLayout ll_time = view.findViewById(R.id.ll_time);
        tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_red);
        tv_marker_numb.setText("终");
        tv_marker_location.setText(text);
        ll_time.setVisibility(View.GONE);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        OverlayOptions startViewOptions = new MarkerOptions().position(latLng)
                .zIndex(99999).flat(false)
                .icon(descriptor);
        mEndViewMarker = (Marker) baiduMap.addOverlay(startViewOptions);
        return mEndViewMarker;
    }

    /**
     * 拖动地图开始
     *
     * @param mapStatus
     * @param i
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        // Stores the reason code delivered with the start event; the overload without a code does
        // nothing.
        status = i;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {}

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {}
    
    /**
     * 拖动地图结束—解析到位置信息
     *
     * @param mapStatus
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Runs each time the camera settles. It reverse-geocodes the new centre, replays the
        // centre-pin animation, and then records the zoom truncated to an int, so 15.7 becomes 15;
        // later animateMapStatus calls reuse that value.
        if (mapStatus == null) return;
        // 解析拖动地图结束位置信息
        queryGeoCoderResult(mapStatus.target);
        // 中心位置marker动画
        locationAnimator();
        // 更新缩放级别
        mCurrentZoom = (int) mapStatus.zoom;
    }

    /**
     * 行程单起点标签
     */
    public void setStartMarker(double lat, double lng, String text) {
        // Trip-sheet start label. It has its own field, so it can coexist with the label from
        // showStartViewMarker, and a new call replaces only the previous trip-sheet start.
        if (startViewMarker != null) startViewMarker.remove();
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_marker, null);
        TextView tv_marker_numb = view.findViewById(R.id.tv_marker_numb);
        TextView tv_marker_location = view.findViewById(R.id.tv_marker_location);
        LinearLayout ll_time = view.findViewById(R.id.ll_time);
        tv_marker_location.setText(text);
        ll_time.setVisibility(View.GONE);
        tv_marker_numb.setText("起");
        tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_green);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        MarkerOptions startOps = new MarkerOptions().position(new LatLng(lat, lng))
                .animateType(MarkerOptions.MarkerAnimateType.jump)
                .icon(descriptor);
        startViewMarker = (Marker) baiduMap.addOverlay(startOps);
        // zIndex 999 is applied after the marker is added, which places it above items at
        // zIndex_marker (500) such as stations and forbidden-place markers.
        startViewMarker.setZIndex(999);
    }

    /**
     * 行程单终点标签
     */
    public void setEndMarker(double lat, double lng, String text) {
        // Works like setStartMarker for the red "终" end label, which has its own field.
        if (endViewMarker != null) endViewMarker.remove();
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_marker, null);
        TextView tv_marker_numb = view.findViewById(R.id.tv_marker_numb);
        TextView tv_marker_location = view.findViewById(R.id.tv_marker_location);
        LinearLayout ll_time = view.findViewById(R.id.ll_time);
        tv_marker_location.setText(text);
        ll_time.setVisibility(View.GONE);
        tv_marker_numb.setText("终");
        tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_red);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        MarkerOptions endOps = new MarkerOptions().position(new LatLng(lat, lng))
                .animateType(MarkerOptions.MarkerAnimateType.jump)
                .icon(descriptor);
        endViewMarker = (Marker) baiduMap.addOverlay(endOps);
        endViewMarker.setZIndex(999);
    }
    
    /**
     * 拖动地图中心位置标签起点动画
     */
    private void locationAnimator() {
        // Does nothing until setAnimatorView has supplied a view.
        if (animatorView != null) {
            AnimatorUtils.transactionAnimWithMarker(animatorView);
        }
    }
    
    /**
     * 地图中心点地址解析
     */
    private void queryGeoCoderResult(LatLng ptCenter) {
        // One GeoCoder is created lazily for the map-centre lookup.
        if (geoCoder == null) geoCoder = GeoCoder.newInstance();
        // Set on every call so this helper receives the result.
        geoCoder.setOnGetGeoCodeResultListener(this);
        // 反Geo搜索
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
    }
    
    /**
     * 坐标地址转化监听
     *
     * @param result
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {}
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Results are dropped when the search failed or no listener is set, so no AddressBean is
        // built without a consumer.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || onGeocodeSearchListener == null)
            return;
        // 转为自己的专用保存bean
        String sematicDescription = result.getSematicDescription();
        // The display name falls back in order: the semantic description if present, else the
        // first POI name, else the formatted address. With no description and an empty POI list,
        // the name is the same as the address.
        String sematicName = "";
        if (!TextUtils.isEmpty(sematicDescription)) {
            sematicName = sematicDescription;
        } else {
            if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                sematicName = result.getPoiList().get(0).getName();
            } else {
                sematicName = result.getAddress();
            }
        }
        // The bean carries the city, the address, the result's own location and the chosen name to
        // onGeoAddressListener.
        AddressBean addressBean = new AddressBean();
        addressBean.setCity(result.getAddressDetail().city);
        addressBean.setAddress(result.getAddress());
        addressBean.setLatitude(result.getLocation().latitude);
        addressBean.setLongitude(result.getLocation().longitude);
        addressBean.setName(sematicName);
        onGeocodeSearchListener.onGeoAddressListener(addressBean);
    }
    @Override
    public void onMapPoiClick(MapPoi mapPoi) {}

    @Override
    public void onMapClick(LatLng latLng) {
        //围栏地图点击
        for (Overlay polyline : forbidPolyLines) {
            // Polygons are tested in the order drawForbidArea added them. The first one containing
            // the tap is reported and the loop stops, so where fences overlap only the earliest is
            // reported.
            Bundle extraInfo = polyline.getExtraInfo();
            ForbidBean forbidBean = (ForbidBean) extraInfo.getSerializable("forbid_model");
            String quyu = forbidBean.getQuyu();
            if (TextUtils.isEmpty(quyu)) continue;
            String[] split = quyu.split(";");
            List<LatLng> points = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])){
                    String[] split1 = split[i].split(",");
                    // Each "lng,lat" pair is read with index 1 as latitude, so "116.3,39.9"
                    // becomes LatLng(39.9, 116.3). The polygon is rebuilt from the bean's string
                    // on every tap.
                    LatLng latLng1 = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
                    points.add(latLng1);
                }
            }
            boolean polygonContainsPoint = SpatialRelationUtil.isPolygonContainsPoint(points, latLng);
            if (polygonContainsPoint){
                // Type 2 is passed through unchanged to onForbidPolygonClick, together with the
                // bean and the resolved address.
                queryLocationResult(latLng,forbidBean,2);
                break;
            }
        }
    }
    
    /**
     * 设置交通状态
     *
     * @param open true 打开 false 关闭
     */
    public void setTraffic(boolean open) {
        // Changes only the live layer; the value read from AppCache in initBDMap is not updated.
        if (baiduMap != null) baiduMap.setTrafficEnabled(open);
    }

    /**
     * 标注设置
     *
     * @param data
     */
    public void setTripMsgMarkers(List<AddressBean> data,int upMargin) {
        // Removes the previous trip markers before drawing, so the list holds only the current
        // set.
        if (markers != null) {
            for (Marker overlay : markers) {
                overlay.remove();
            }
            markers.clear();
        }
        // 将要展示的多个marker合并范围
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // One view is inflated and reused for every item. Each pass through the loop rewrites its
        // texts and then turns it into a descriptor with fromView, so every marker gets an image
        // of that pass's content.
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_marker, null);
        TextView tv_marker_numb = view.findViewById(R.id.tv_marker_numb);
        TextView tv_marker_location = view.findViewById(R.id.tv_marker_location);
        TextView tv_marker_time = view.findViewById(R.id.tv_marker_time);
        LinearLayout ll_time = view.findViewById(R.id.ll_time);
        for (int i = 0; i < data.size(); i++) {
            AddressBean model = data.get(i);
            // Each bean is given its position in data, and that index travels with the marker
            // under "model" for click handlers. The caller's beans are changed in place.
            model.setIndex(i);
            data.set(i,model);
            // 设置marker的位置信息、内容
            if (i == 0) {
                tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_green);
                tv_marker_numb.setText("起");
                tv_marker_location.setText(model.getName());
                ll_time.setVisibility(View.GONE);
            } else if (i == data.size() - 1) {
                tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_red);
                tv_marker_numb.setText("终");
                ll_time.setVisibility(View.VISIBLE);
                tv_marker_location.setText(model.getName());
                // When the expected arrival time is empty, the label shows a prompt to choose one
                // instead of a time.
                if (TextUtils.isEmpty(model.getExpectArriveTimeStr())) {
                    tv_marker_time.setText("请选择预计到达时间");
                } else {
                    tv_marker_time.setText("预计:" + model.getExpectArriveTimeStr() + "到达");
                }
            } else {
                tv_marker_location.setText(model.getName());
                ll_time.setVisibility(View.VISIBLE);
                tv_marker_time.setText("停留:" + (TextUtils.isEmpty(model.getStayTime()) ? "暂无" : model.getStayTime()));
                tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_blue);
                tv_marker_numb.setText("经" + i);
            }
            // Every point widens the bounds that the camera fits to once the loop ends.
            builder.include(new LatLng(model.getLatitude(), model.getLongitude()));
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            MarkerOptions startOps = new MarkerOptions().position(new LatLng(model.getLatitude(), model.getLongitude()))
                    .animateType(MarkerOptions.MarkerAnimateType.jump)
                    .icon(descriptor);
            // 传递marker标记的数据
            Bundle extraInfo = new Bundle();
            extraInfo.putSerializable("model", model);
            Marker marker = (Marker) baiduMap.addOverlay(startOps);
            marker.setZIndex(999);
            marker.setExtraInfo(extraInfo);
            markers.add(marker);
        }
        // 更新地图view
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build(), PxUtils.dp2px(80),
                upMargin + PxUtils.dp2px(90),PxUtils.dp2px(50), PxUtils.dp2px(140));
        // Padding is left 80dp, top upMargin plus 90dp, right 50dp and bottom 140dp. upMargin is
        // added here as raw pixels, whereas setLinPlanMarkers and setTrackGuidMarkers convert
        // theirs from dp.
        baiduMap.animateMapStatus(update);
    }

    /**
     * 标注设置（根据给定的数据类型显示线路）
     *
     * @param
     */
    public void setLinPlanMarkers(List<AddressBean> data, int upMargin,int bottomMargin) {
        // Shares planMarkers with setTrackGuidMarkers, so either call replaces the markers drawn
        // by the other.
        if (planMarkers != null) {
            for (Marker overlay : planMarkers) {
                overlay.remove();
            }
            planMarkers.clear();
        }
        // 将要展示的多个marker合并范围
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_marker, null);
        TextView tv_marker_numb = view.findViewById(R.id.tv_marker_numb);
        TextView tv_marker_location = view.findViewById(R.id.tv_marker_location);
        TextView tv_marker_time = view.findViewById(R.id.tv_marker_time);
        LinearLayout ll_time = view.findViewById(R.id.ll_time);
        for (int i = 0; i < data.size(); i++) {
            AddressBean model = data.get(i);
            model.setIndex(i);
            data.set(i,model);
            // 设置marker的位置信息、内容
            if (i == 0) {
                tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_green);
                tv_marker_numb.setText("起");
                tv_marker_location.setText(model.getName());
                ll_time.setVisibility(View.GONE);
            } else if (i == data.size() - 1) {
                tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_red);
                tv_marker_numb.setText("终");
                ll_time.setVisibility(View.VISIBLE);
                tv_marker_location.setText(model.getName());
                // The end label always shows the estimated arrival time, with no prompt for an
                // empty value.
                tv_marker_time.setText("预计:" + model.getEstimateArriveTime() + "到达");
            } else {
                tv_marker_location.setText(model.getName());
                ll_time.setVisibility(View.VISIBLE);
                int stayhour = model.getStayHour();
                int stayMinute = model.getStayMinute();
                // The stay text shows hours and minutes when both are positive (1 and 30 give
                // "1小时30分钟") and hours alone when only hours are positive (2 and 0 give "2小时").
                // Otherwise it shows minutes only, so 0 and 0 give "0分钟".
                String text = stayhour > 0
                        ? stayMinute > 0
                        ? stayhour + "小时" + stayMinute + "分钟"
                        : stayhour + "小时"
                        : stayMinute + "分钟";
                tv_marker_time.setText("停留:" + text);
                tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_blue);
                tv_marker_numb.setText("经" + i);
            }
            builder.include(new LatLng(model.getLatitude(), model.getLongitude()));
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            MarkerOptions startOps = new MarkerOptions().position(new LatLng(model.getLatitude(), model.getLongitude()))
                    .animateType(MarkerOptions.MarkerAnimateType.jump)
                    .icon(descriptor)
                    .zIndex(9999);
            // 传递marker标记的数据
            Bundle extraInfo = new Bundle();
            extraInfo.putSerializable("model", model);
            Marker marker = (Marker) baiduMap.addOverlay(startOps);
            // zIndex 9999 plus setToTop keep these stop markers above the route polylines.
            marker.setToTop();
            marker.setExtraInfo(extraInfo);
            planMarkers.add(marker);
        }
        // 更新地图view
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build(), PxUtils.dp2px(80),
                PxUtils.dp2px(upMargin), PxUtils.dp2px(80), PxUtils.dp2px(bottomMargin));
        // Unlike setTripMsgMarkers, this jumps to the fit without animation; both margins arrive
        // in dp and are converted here.
        baiduMap.setMapStatus(update);
    }
    
    /**
     * 路况线路
     *
     * @param entityList 路况线路集合
     */
    @SuppressLint("NewApi")
    public void drawRouteCondition(List<TracesBean> entityList,int index,boolean isSelect) {
        // Only adds PolylineOptions to overlayOptions; nothing appears until drawPolyLine. The
        // expected order is removePolyLine, then drawRouteCondition once per route with its index
        // and selection state, then drawPolyLine.
        if (entityList != null && entityList.size() > 0) {
            //根据采样点划分小段落
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                entityList.stream().forEach(entity ->{
                    doDrawRouteCondition(isSelect, index, conditionMap, entity);
                });
            }else {
                for (TracesBean entity : entityList) {
                    doDrawRouteCondition(isSelect, index, conditionMap, entity);
                }
            }
        }
    }

    /**
     * Each TracesBean becomes one polyline with a single texture, chosen by its traffic status and
     * its selection state.
     */
    private void doDrawRouteCondition(boolean isSelect, int index, Map<String, BitmapDescriptor> conditionMap, TracesBean entity) {
        // 路况状态 0：未知\1：畅通\2：缓行\3：拥堵\4：严重拥堵
        int status = entity.getStatus();
        List<LatLng> latLngList = new ArrayList<>();
        List<BitmapDescriptor> customTextureList = new ArrayList<>();//一条折线的绘制多个图标
        List<Integer> textureIndexs = new ArrayList<>();//一条折线的绘制多个图标
        String polyline = entity.getTrack();
        // The track is "lng,lat" pairs separated by ";". Empty pieces and pairs with an empty
        // coordinate are skipped.
        String[] polys = polyline.split(";");
        for (String location : polys) {
            if (!TextUtils.isEmpty(location)) {
                String[] points = location.split(",");
                if (!TextUtils.isEmpty(points[0]) && !TextUtils.isEmpty(points[1])) {
                    latLngList.add(new LatLng(Double.parseDouble(points[1]), Double.parseDouble(points[0])));
                }
            }
        }
        // A trace with no usable point adds no options.
        if (latLngList.size()==0) return;
        // For example, status 2 when selected gives "select_2", the slow texture at zIndex 100.
        // When unselected it gives "unselect_2" at zIndex 0, so selected routes draw over
        // unselected ones.
        String status_isSelect = isSelect ? "select_" + status : "unselect_" + status;
        int zIndex = isSelect ? zIndex_road_selected : zIndex_road_unselected;
        customTextureList.add(conditionMap.get(status_isSelect));
        // Texture index 0 is the only entry, so the single texture covers every segment of the
        // line.
        textureIndexs.add(0);
        // 传递extraInfo数据
        Bundle extraInfo = new Bundle();
        // The route index travels on the polyline, so an onPolylineListener can tell which route
        // was tapped.
        extraInfo.putInt("position", index);
        OverlayOptions mOverlayOptions = new PolylineOptions()
                .width(PxUtils.dp2px(ROAD_WIDTH))
                .points(latLngList)
                .zIndex(zIndex)
                .extraInfo(extraInfo)
                .dottedLineType(PolylineDottedLineType.DOTTED_LINE_CIRCLE)
                .customTextureList(customTextureList)
                .textureIndex(textureIndexs)
                .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
        overlayOptions.add(mOverlayOptions);
    }

    /**
     * 路况选中移除线条
     */
    public void removePolyLine() {
        // Removes the drawn route lines and empties the pending options, so the next
        // drawRouteCondition calls start from nothing.
        if (planRoutes != null && planRoutes.size() > 0){
            for (Overlay overlay : planRoutes) {
                overlay.remove();
            }
            planRoutes.clear();
        }
        if (overlayOptions != null && overlayOptions.size() > 0){
            overlayOptions.clear();
        }
    }

    /**
     * 路况点击绘制线条
     */
    public void drawPolyLine() {
        if (overlayOptions != null && overlayOptions.size() > 0) {
            // Adds all pending options in one call. overlayOptions is not emptied here, so calling
            // drawPolyLine twice without removePolyLine in between draws the same lines twice.
            List<Overlay> overlays = baiduMap.addOverlays(overlayOptions);
            planRoutes.addAll(overlays);
            baiduMap.setOverlayUnderPoi(true);
        }
    }



    /**
     * 绘制轨迹线路
     */
    public void drawTravelLine(List<TravelBean> latLngs) {
        // The old line is removed even when the new list is null or empty, so such a list just
        // clears the track line; the start and end labels stay until they are replaced.
        if (mTravelPolyline != null) mTravelPolyline.remove();
        if (latLngs == null || latLngs.size() == 0) return;
        List<LatLng> latLngList = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // TravelBean already holds numeric latitude and longitude, so no string parsing is needed.
        for (int i = 0; i < latLngs.size(); i++) {
            latLngList.add(new LatLng(latLngs.get(i).getLat(),latLngs.get(i).getLng()));
            builder.include(new LatLng(latLngs.get(i).getLat(),latLngs.get(i).getLng()));
        }
        List<BitmapDescriptor> customTextureList = new ArrayList<>();//一条折线的绘制多个图标
        BitmapDescriptor textureList = BitmapDescriptorFactory.fromAsset("icon_road_blue_arrow.png");
        List<Integer> textures = new ArrayList<>();
        customTextureList.add(textureList);
        textures.add(0);
        //绘制起点和终点
        showStartViewMarker(new LatLng(latLngs.get(0).getLat(),latLngs.get(0).getLng()),latLngs.get(0).getAddress());
        showEndViewMarker(new LatLng(latLngs.get(latLngs.size()-1).getLat(),latLngs.get(latLngs.size()-1).getLng()),latLngs.get(latLngs.size()-1).getAddress());
        // Draws a 4dp dotted line textured with a blue arrow image.
        OverlayOptions mOverlayOptions = new PolylineOptions()
                .width(PxUtils.dp2px(4))
                .points(latLngList).dottedLine(true)
                .customTextureList(customTextureList)
                .textureIndex(textures);
        mTravelPolyline = baiduMap.addOverlay(mOverlayOptions);
        // 缩放到包含全部轨迹点的范围
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build(), PxUtils.dp2px(80),
                PxUtils.dp2px(80), PxUtils.dp2px(80), PxUtils.dp2px(100));
        // The camera jumps to fit every point, with 80dp padding on three sides and 100dp at the
        // bottom.
        baiduMap.setMapStatus(update);
        baiduMap.setOverlayUnderPoi(true);//把所有overlay放在poi标注下面
    }

    /**
     * 字符串绘制轨迹lng,lat
     */
    public void drawTravelLine(List<String> latLngs,String start,String end) {
        // String form of drawTravelLine: the points are "lng,lat" strings, and start and end give
        // the label texts.
        if (mTravelPolyline != null) mTravelPolyline.remove();
        if (latLngs == null || latLngs.size() == 0) return;
        List<LatLng> latLngList = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            String[] split = latLngs.get(i).split(",");
            // Parsing stops at the first string that does not split into exactly two parts, but
            // the points read before it are still drawn. For example,
            // ["116.3,39.9","bad","116.4,39.8"] yields one point.
            if (split.length!=2){
                break;
            }
            LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            latLngList.add(latLng);
            builder.include(latLng);
        }
        // Nothing new is drawn when the first string is already malformed, although the previous
        // line has already been removed.
        if (latLngList.size() == 0) return;
        List<BitmapDescriptor> customTextureList = new ArrayList<>();//一条折线的绘制多个图标
        BitmapDescriptor textureList = BitmapDescriptorFactory.fromAsset("icon_road_blue_arrow.png");
        List<Integer> textures = new ArrayList<>();
        customTextureList.add(textureList);
        textures.add(0);
        //绘制起点和终点
        showStartViewMarker(latLngList.get(0),start);
        showEndViewMarker(latLngList.get(latLngList.size()-1),end);
        OverlayOptions mOverlayOptions = new PolylineOptions()
                .width(PxUtils.dp2px(4))
                .points(latLngList).dottedLine(true)
                .customTextureList(customTextureList)
                .textureIndex(textures);
        mTravelPolyline = baiduMap.addOverlay(mOverlayOptions);
        // 缩放到包含全部轨迹点的范围
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build(), PxUtils.dp2px(80),
                PxUtils.dp2px(80), PxUtils.dp2px(80), PxUtils.dp2px(100));
        baiduMap.setMapStatus(update);
        baiduMap.setOverlayUnderPoi(true);//把所有overlay放在poi标注下面
    }
    
    /**
     * 轨迹规划marker绘制
     *
     * @param data
     * @param upMargin
     */
    public void setTrackGuidMarkers(List<AddressBean> data, int upMargin,int bottomMargin) {
        // Hides the base-map POI labels for this view; nothing in this class turns them back on.
        baiduMap.showMapPoi(false);
        if (planMarkers != null) {
            for (Marker overlay : planMarkers) {
                overlay.remove();
            }
            planMarkers.clear();
        }
        // 将要展示的多个marker合并范围
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_marker, null);
        TextView tv_marker_numb = view.findViewById(R.id.tv_marker_numb);
        TextView tv_marker_location = view.findViewById(R.id.tv_marker_location);
        TextView tv_marker_edit = view.findViewById(R.id.tv_marker_edit);
        // The edit action is hidden but still takes up space, because INVISIBLE keeps its place in
        // the layout.
        tv_marker_edit.setVisibility(View.INVISIBLE);
        LinearLayout ll_time = view.findViewById(R.id.ll_time);
        for (int i = 0; i < data.size(); i++) {
            AddressBean model = data.get(i);
            model.setIndex(i);
            data.set(i,model);
            // 设置marker的位置信息、内容
            if (i == 0) {
                tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_green);
                tv_marker_numb.setText("起");
                tv_marker_location.setText(model.getName());
                ll_time.setVisibility(View.GONE);
            } else if (i == data.size() - 1) {
                tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_red);
                tv_marker_numb.setText("终");
                ll_time.setVisibility(View.VISIBLE);
                tv_marker_location.setText(model.getName());
            } else {
                tv_marker_location.setText(model.getName());
                ll_time.setVisibility(View.VISIBLE);
                tv_marker_numb.setBackgroundResource(R.drawable.common_shape_marker_blue);
                tv_marker_numb.setText("经" + i);
            }
            builder.include(new LatLng(model.getLatitude(), model.getLongitude()));
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            MarkerOptions startOps = new MarkerOptions().position(new LatLng(model.getLatitude(), model.getLongitude()))
                    .animateType(MarkerOptions.MarkerAnimateType.jump)
                    .icon(descriptor)
                    .poiCollided(true)
                    .priority(999)
                    .zIndex(500);
            // 传递marker标记的数据
            Bundle extraInfo = new Bundle();
            extraInfo.putSerializable("model", model);
            Marker marker = (Marker) baiduMap.addOverlay(startOps);
            marker.setZIndex(500);
            marker.setToTop();
            marker.setExtraInfo(extraInfo);
            planMarkers.add(marker);
        }
        // 更新地图view
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build(), PxUtils.dp2px(80),
                PxUtils.dp2px(upMargin), PxUtils.dp2px(80), PxUtils.dp2px(bottomMargin));
        // Animates the fit; the margins are in dp here, as in setLinPlanMarkers.
        baiduMap.animateMapStatus(update);
    }

    /**
     * 设置附近
     * @param data
     */
    public void setNearByMarkers(List<PoiBean> data) {
        // Old POI markers are removed first, so a null list leaves the map with none.
        if (nearByMarkers != null) {
            for (Marker overlay : nearByMarkers) {
                overlay.remove();
            }
            nearByMarkers.clear();
        }
        if (data == null) return;
        for (int i = 0; i < data.size(); i++) {
            PoiBean model = data.get(i);
            String location = model.getLocation();
            // A null or malformed location ends the loop, so items after it get no marker;
            // drawForbidArea instead skips such a bean and continues.
            if (location==null)break;
            String[] split = location.split(",");
            if (split.length!=2){
                break;
            }
            LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            // Every nearby marker starts with the focus icon; setMarkerAnimation switches one of
            // them to the press icon.
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.common_poi_icon_focus);
            MarkerOptions startOps = new MarkerOptions().position(latLng)
                    .icon(descriptor)
                    // 层级
                    .zIndex(zIndex_marker);
            // 传递marker标记的数据
            Bundle extraInfo = new Bundle();
            // The PoiBean is stored under "model" so the marker click listener can read it.
            extraInfo.putSerializable("model", model);
            Marker marker = (Marker) baiduMap.addOverlay(startOps);
            marker.setExtraInfo(extraInfo);
            nearByMarkers.add(marker);
        }
        baiduMap.setOverlayUnderPoi(true);
    }
    
    /**
     * Returns the live list, so callers see the markers that later calls add and remove.
     */
    public List<Marker> getNearByMarkers(){
        return nearByMarkers;
    }


    /**
     * 加油站标注设置
     *
     * @param
     */
    public void setLinePlanStationMarkers(List<GasStationBean> data) {
        // removePlanRouteExtInfo clears the forbidden markers and polygons, the road segments and
        // the station markers. Each drawing call that uses it wipes the others, so only one of
        // these layers is on the map at a time.
        removePlanRouteExtInfo();
        if (data == null) return;
        for (int i = 0; i < data.size(); i++) {
            GasStationBean model = data.get(i);
            // 设置marker的位置信息、内容
            String location = model.getCoordinate();
            // As in setNearByMarkers, a null or malformed coordinate ends the loop for the
            // remaining stations.
            if (location==null)break;
            String[] split = location.split(",");
            if (split.length!=2){
                break;
            }
            LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.common_jiayouzhan);
            MarkerOptions startOps = new MarkerOptions().position(latLng)
                    .icon(descriptor)
                    .zIndex(zIndex_marker);
            // 传递marker标记的数据
            Bundle extraInfo = new Bundle();
            // Stored under "bundle_data", while service-area and toll markers use "bundle_data2";
            // the key lets a click handler tell the two kinds apart in the shared
            // gasStationMarkers list.
            extraInfo.putSerializable("bundle_data",model);
            Marker marker = (Marker) baiduMap.addOverlay(startOps);
            marker.setExtraInfo(extraInfo);
            gasStationMarkers.add(marker);
        }
        baiduMap.setOverlayUnderPoi(true);
    }

    /**
     * 服务区和收费站标注设置
     */
    public void setLinePlanSerAndFeeStationMarkers(List<RouteAddressBean> data,int icon) {
        removePlanRouteExtInfo();
        if (data == null) return;
        for (int i = 0; i < data.size(); i++) {
            RouteAddressBean model = data.get(i);
            // 设置marker的位置信息、内容
            String location = model.getLocation();
            if (location==null)break;
            String[] split = location.split(",");
            if (split.length!=2){
                break;
            }
            LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            // Types 10, 11 and 12 pick toll-gate icons, and type 0 picks the service-area icon.
            // Any other type keeps the current value of icon, which starts as the argument and
            // carries over from the previous item, so types 10 then 7 both draw the type-10 icon.
            if (model.getType() == 10){
                icon = R.mipmap.common_marker_shoufeizhan_in;
            }else if (model.getType() == 11){
                icon = R.mipmap.common_marker_shoufeizhan_out;
            }else if (model.getType() == 12){
                icon = R.mipmap.common_marker_shoufeizhan;
            }else if (model.getType() == 0) {
                icon = R.mipmap.common_marker_fuwuqu;
            }
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(icon);
            MarkerOptions startOps = new MarkerOptions().position(latLng)
                    .icon(descriptor)
                    .zIndex(zIndex_marker);
            // 传递marker标记的数据
            Bundle extraInfo = new Bundle();
            extraInfo.putSerializable("bundle_data2", model);
            Marker marker = (Marker) baiduMap.addOverlay(startOps);
            marker.setExtraInfo(extraInfo);
            gasStationMarkers.add(marker);
        }
        baiduMap.setOverlayUnderPoi(true);
    }
    
    /**
     * 移除禁行区域、路段及站点marker
     */
    public void removePlanRouteExtInfo() {
        // Removes four layers together: each overlay is taken off the map, then its list is
        // emptied.
        for (Marker marker : forbidMarkers) {
            marker.remove();
        }
        forbidMarkers.clear();
        for (Overlay polyLine : forbidPolyLines) {
            polyLine.remove();
        }
        forbidPolyLines.clear();
        for (Overlay polyLine : roadPolyLines) {
            polyLine.remove();
        }
        roadPolyLines.clear();
        for (Marker marker : gasStationMarkers) {
            marker.remove();
        }
        gasStationMarkers.clear();
    }


    /**
     * 设置选中marker的图标，并可移动地图到该marker
     * @param marker
     */
    public void setMarkerAnimation(Marker marker,boolean isAnimation){
        // Restores the previously selected marker to the focus icon before marking the new one as
        // pressed, so at most one marker tracked here shows the press icon.
        if (mCurrentMemMarker != null) {
            BitmapDescriptor bitmap  = BitmapDescriptorFactory.fromResource(R.mipmap.common_poi_icon_focus);
            mCurrentMemMarker.setIcon(bitmap);
        }
        BitmapDescriptor bitmap  = BitmapDescriptorFactory.fromResource(R.mipmap.common_poi_icon_press);
        marker.setIcon(bitmap);
        mCurrentMemMarker = marker;
        // When requested, recentres the map on the marker and keeps the current zoom.
        if (isAnimation) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(marker.getPosition());
            baiduMap.animateMapStatus(mapStatusUpdate);
        }
    }
    
    /**
     * marker点击监听
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false whether or not a listener is set.
        if (onMarkerClickListener != null){
            onMarkerClickListener.onMarkerClick(marker);
        }
        return false;
    }

    /**
     * 绘制线路
     *
     * @param lineDatas 路况线路集合
     */
    @SuppressLint("NewApi")
    public void drawLinePlanRoad(List<String> lineDatas,String priority,Integer lineWidth) {
        //避免多次绘制
        removePlanRouteExtInfo();
        // One texture is shared by every segment. Each string in lineDatas becomes one dotted
        // polyline of "lng,lat;" points at zIndex_road_segment (200), above the selected route
        // lines at 100.
        BitmapDescriptor textureList = BitmapDescriptorFactory.fromAsset("icon_road_gs.png");
        for (int i = 0; i < lineDatas.size(); i++) {
            List<LatLng> latLngList = new ArrayList<>();
            String line = lineDatas.get(i);
            String[] points = line.split(";");
            List<BitmapDescriptor> customTextureList = new ArrayList<>();//一条折线的绘制多个图标
            List<Integer> textureIndexs = new ArrayList<>();//一条折线的绘制多个图标
            for (int i1 = 0; i1 < points.length; i1++) {
                if (!TextUtils.isEmpty(points[i1])) {
                    String[] split = points[i1].split(",");
                    if (!TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                        LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                        latLngList.add(latLng);
                    }
                }
            }
            customTextureList.add(textureList);
            textureIndexs.add(0);
            OverlayOptions mOverlayOptions = new PolylineOptions()
                    .width(PxUtils.dp2px(ROAD_WIDTH))
                    .points(latLngList)
                    .zIndex(zIndex_road_segment)
                    .dottedLine(true)
                    .dottedLineType(PolylineDottedLineType.DOTTED_LINE_CIRCLE)
                    .customTextureList(customTextureList)
                    .textureIndex(textureIndexs)
                    .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinBerzier);
            Overlay overLay = baiduMap.addOverlay(mOverlayOptions);
            baiduMap.setOverlayUnderPoi(true);
            // Kept so removePlanRouteExtInfo can remove the segments later.
            roadPolyLines.add(overLay);
        }
    }

    /**
     * 绘制禁行区域和禁行点
     * @param data
     */
    public void drawForbidArea(List<ForbidBean> data) {
        removePlanRouteExtInfo();
        // The old forbidden layers are removed even when data is null or empty, so such a list
        // clears them.
        if (data == null || data.size() <= 0) return;
        for (int i = 0; i < data.size(); i++) {
            ForbidBean forbidBean = data.get(i);
            String quyu = forbidBean.getQuyu();
            // A bean may yield a fence polygon, a point marker, both or neither, depending on
            // which of quyu and location are set.
            if (!TextUtils.isEmpty(quyu)){
                String[] split = quyu.split(";");
                List<LatLng> points = new ArrayList<>();
                for (int i1 = 0; i1 < split.length; i1++) {
                    if (!TextUtils.isEmpty(split[i1])){
                        String[] split1 = split[i1].split(",");
                        LatLng latLng = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
                        points.add(latLng);
                    }
                }
                OverlayOptions ooPolygon = new PolygonOptions()
                        .points(points).zIndex(zIndex_fence).fillColor(0x33FF0000).stroke(new Stroke(2, 0xAAFF0000));
                // The polygon colours are ARGB values: a translucent red fill with a 2-pixel, more
                // opaque red border. It sits at zIndex_fence (400), below markers at 500.
                Overlay polygon = baiduMap.addOverlay(ooPolygon);
                Bundle bundle = new Bundle();
                // onMapClick reads this bean back from "forbid_model" to rebuild the fence for hit
                // testing.
                bundle.putSerializable("forbid_model",data.get(i));
                polygon.setExtraInfo(bundle);
                forbidPolyLines.add(polygon);
            }
            String location = forbidBean.getLocation();
            // A bean whose location is empty or not exactly "lng,lat" gets no marker; the beans
            // after it are still drawn.
            if (TextUtils.isEmpty(location))continue;
            String[] split = location.split(",");
            if (split.length!=2){
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_forbid_marker, null);
            ImageView im_forbid_icon = view.findViewById(R.id.im_forbid_icon);
            // Types 2 to 6 choose a restriction icon. For types 3 to 6, imageType 1 gives the
            // plain icon and any other value gives the "_time" variant, and unknown types get the
            // transparent drawable.
            switch (forbidBean.getType()){
                case 1:
                    if (forbidBean.getImageType() == 1){
                        im_forbid_icon.setImageResource(R.mipmap.common_ic_xiankuan);
                        im_forbid_icon.setImageResource(R.drawable.transpant);
                    }else {
                        im_forbid_icon.setImageResource(R.mipmap.common_ic_xiankuan_time);
                        im_forbid_icon.setImageResource(R.drawable.transpant);
                    }
                    break;
                case 2:
                    im_forbid_icon.setImageResource(R.mipmap.common_ic_xiangao);
                    break;
                case 3:
                    if (forbidBean.getImageType() == 1){
                        im_forbid_icon.setImageResource(R.mipmap.common_ic_xianzhong);
                    }else {
                        im_forbid_icon.setImageResource(R.mipmap.common_ic_xianzhong_time);
                    }
                    break;
                case 4:
                    if (forbidBean.getImageType() == 1){
                        im_forbid_icon.setImageResource(R.mipmap.common_ic_xianxing);
                    }else {
                        im_forbid_icon.setImageResource(R.mipmap.common_ic_xianxing_time);
                    }
                    break;
                case 5:
                    if (forbidBean.getImageType() == 1){
                        im_forbid_icon.setImageResource(R.mipmap.common_ic_shigong);
                    }else {
                        im_forbid_icon.setImageResource(R.mipmap.common_ic_shigong_time);
                    }
                    break;
                case 6:
                    if (forbidBean.getImageType() == 1){
                        im_forbid_icon.setImageResource(R.mipmap.common_ic_dianziyan);
                    }else {
                        im_forbid_icon.setImageResource(R.mipmap.common_ic_dianziyan_time);
                    }
                    break;
                default:
                    im_forbid_icon.setImageResource(R.drawable.transpant);
                    break;
            }
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            MarkerOptions startOps = new MarkerOptions().position(latLng)
                    .icon(descriptor)
                    .zIndex(zIndex_marker);
            // 传递marker标记的数据
            Bundle extraInfo = new Bundle();
            // Uses the same "forbid_model" key as the polygons, so a click handler reads the bean
            // the same way from either overlay.
            extraInfo.putSerializable("forbid_model", forbidBean);
            Marker marker = (Marker) baiduMap.addOverlay(startOps);
            marker.setZIndex(zIndex_marker);
            marker.setExtraInfo(extraInfo);
            forbidMarkers.add(marker);
        }
        baiduMap.setOverlayUnderPoi(true);
    }

    /**
     * 查询地理位置
     * @param latLng
     */
    public void queryLocationResult(LatLng latLng,ForbidBean forbidBean,int type) {
        // Created once and reused for every fence query.
        if (forbidGeoCoder == null) forbidGeoCoder = GeoCoder.newInstance();
        // 反Geo搜索
        forbidGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {}
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Failed searches are dropped. Otherwise the same name fallback as
                // onGetReverseGeoCodeResult applies: description, then first POI name, then
                // address.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
                    return;
                // 转为自己的专用保存bean
                String sematicDescription = result.getSematicDescription();
                String sematicName = "";
                if (!TextUtils.isEmpty(sematicDescription)) {
                    sematicName = sematicDescription;
                } else {
                    if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                        sematicName = result.getPoiList().get(0).getName();
                    } else {
                        sematicName = result.getAddress();
                    }
                }
                AddressBean addressBean = new AddressBean();
                addressBean.setCity(result.getAddressDetail().city);
                addressBean.setAddress(result.getAddress());
                addressBean.setLatitude(result.getLocation().latitude);
                addressBean.setLongitude(result.getLocation().longitude);
                addressBean.setName(sematicName);
                // Without an onForbidClickListener, the resolved address is discarded.
                if (onForbidClickListener != null){
                    onForbidClickListener.onForbidPolygonClick(forbidBean,addressBean,type);
                }
            }
        });
        // The listener installed above carries forbidBean and type to onForbidPolygonClick. It
        // stays installed until the next fence query replaces it.
        forbidGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }
    
    
    /**
     * 线条点击事件
     */
    @Override
    public boolean onPolylineClick(Polyline polyline) {
        // Remembers the tapped line, and returns true only when a listener received it.
        this.mPolyline = polyline;
        if (onPolylineListener != null){
            onPolylineListener.onPolylineListener(polyline);
            return true;
        }
        return false;
    }

    /**
     * 虚拟路线绘制
     * @param virtualBean
     */
    public void animateTrace(RouteVirtualBean virtualBean) {
        // Stored before the checks, so a null argument also replaces the previous bean.
        this.routeVirtualBean = virtualBean;
        if (routeVirtualBean == null) return;
        if (TextUtils.isEmpty(routeVirtualBean.getStartCoordinate()))return;
        if (TextUtils.isEmpty(routeVirtualBean.getEndCoordinate()))return;
        // Start and end are "lng,lat" strings. They only set the camera bounds; the trace itself
        // comes from getTraces.
        String[] split = routeVirtualBean.getStartCoordinate().split(",");
        LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        String[] split2 = routeVirtualBean.getEndCoordinate().split(",");
        endLatLon = new LatLng(Double.parseDouble(split2[1]), Double.parseDouble(split2[0]));
        //缩放级别动画缩放
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng);
        builder.include(endLatLon);
        // 缩放到包含起点和终点的范围
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build(), PxUtils.dp2px(30),
                PxUtils.dp2px(100), PxUtils.dp2px(30), PxUtils.dp2px(30));
        // Padding is 30dp at the sides and bottom and 100dp at the top.
        baiduMap.animateMapStatus(update);
        //虚拟数据绘制
        initTraceOptions(routeVirtualBean.getTraces(),routeVirtualBean.getShowTime());
    }

    /**
     * 绘制轨迹配置
     */
    private void initTraceOptions(String traceInfo,int timeProgress) {
        List<LatLng> points  = new ArrayList<>();
        // An empty trace string draws nothing. At least one parsable point is needed, because
        // points.get(0) throws on an empty list.
        if (TextUtils.isEmpty(traceInfo))return;
        String[] polys = traceInfo.split(";");
        for (int i1 = 0; i1 < polys.length; i1++) {
            if (!TextUtils.isEmpty(polys[i1])){
                String[] split1 = polys[i1].split(",");
                LatLng latLng1 = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
                points.add(latLng1);
            }
        }
        Marker startMarker1 = showStartMarker(points.get(0));
        routeVirtualMarkers.add(startMarker1);
        traceOptions = new TraceOptions();
        traceOptions.points(points);
        // getShowTime is in seconds and animationTime takes milliseconds, so 12 becomes 12000.
        traceOptions.animationTime(timeProgress*1000);
        traceOptions.animate(true);
        traceOptions.animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveLinear);
        traceOptions.color(0xFF61CD82);
        traceOptions.width(20);
        traceOptions.setTrackMove(true);
        // Passing this registers the helper for the trace animation callbacks below.
        traceOverlay = baiduMap.addTraceOverlay(traceOptions, this);
    }

    /**
     * 轨迹动画绘制回调
     * @param position
     */
    @Override
    public void onTraceUpdatePosition(LatLng position){
        //do nothing
    }

    @Override
    public void onTraceAnimationUpdate(int duration){
        // Looks up the labels for the reported duration through getMarkers() and adds each one as
        // a marker; a null entry means there are none at that step.
        List<MarkerBean> markerBeans = routeVirtualBean.getMarkers().get(duration);
        if (markerBeans != null){
            for (MarkerBean markerBean : markerBeans) {
                if (markerBean != null){
                    View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.marker_road, null);
                    TextView tv_road_name = view.findViewById(R.id.tv_road_name);
                    FrameLayout ll_road_bg = view.findViewById(R.id.ll_road_bg);
                    String title = markerBean.getTitle();
                    String content = markerBean.getContent();
                    // Content, when present, is appended after a dash, so title "A" and content
                    // "B" give "A—B".
                    if (!TextUtils.isEmpty(content)){
                        title = title+"—"+content;
                    }
                    tv_road_name.setText(title);
                    // Type 1 uses the red background; every other type uses blue.
                    if (markerBean.getType() == 1){
                        ll_road_bg.setBackgroundResource(R.mipmap.common_marker_red);
                    }else {
                        ll_road_bg.setBackgroundResource(R.mipmap.common_marker_blue);
                    }
                    String[] split = markerBean.getCoordinate().split(",");
                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
                    MarkerOptions pathOps = new MarkerOptions().position(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])))
                            .icon(descriptor).zIndex(16).anchor(1f, 1f).flat(false);
                    // Anchor (1,1) puts the view's bottom-right corner on the coordinate. The
                    // marker goes into routeVirtualMarkers so cleanAnimateTrace can remove it.
                    Marker marker = (Marker) baiduMap.addOverlay(pathOps);
                    marker.setToTop();
                    marker.setForceDisplay(true);
                    marker.setPeriod(16);
                    routeVirtualMarkers.add(marker);
                }
            }
        }
    }

    @Override
    public void onTraceAnimationFinish() {
        // The end pin goes on the overlay's last point, and then the listener, if one is set, is
        // told the animation finished.
        List<LatLng> trackPointList = traceOverlay.getPoints();
        Marker startMarker1 = showEndMarker(trackPointList.get(trackPointList.size() - 1));
        routeVirtualMarkers.add(startMarker1);
        if (onAnimateTraceListener != null) onAnimateTraceListener.onAnimateTraceCallBack();
    }

    /**
     * 清除轨迹动画点
     */
    public void cleanAnimateTrace() {
        // Removes the start pin, every label and the end pin, then the trace overlay, so
        // animateTrace can start again on a map free of the previous trace.
        if (routeVirtualMarkers.size() > 0){
            for (Marker marker : routeVirtualMarkers) {
                marker.remove();
            }
            routeVirtualMarkers.clear();
        }
        if (traceOverlay != null){
            traceOverlay.remove();
            traceOverlay = null;
        }

    }

    /**
     * 两点间距离是否不小于5000米
     * @return
     */
    public boolean getDistanceFromTwoPoints(AddressBean from, AddressBean end) {
        // Uses the spherical law of cosines: degrees are divided by PK (180/π) to get radians,
        // acos gives the central angle, and EARTH_RADIUS turns it into metres. For example, points
        // 0.05° of latitude apart at the same longitude are about 0.000873 rad apart, about 5560
        // m, so the result is true.
        if (from == null || end == null) return false;
        double lat1 = from.getLatitude();
        double lng1 = from.getLongitude();
        double lat2 = end.getLatitude();
        double lng2 = end.getLongitude();
        double hypot = Math.acos(Math.cos(lat1 / PK) * Math.cos(lng1 / PK) * Math.cos(lat2 / PK) * Math.cos(lng2 / PK)
                + Math.cos(lat1 / PK) * Math.sin(lng1 / PK) * Math.cos(lat2 / PK) * Math.sin(lng2 / PK)
                + Math.sin(lat1 / PK) * Math.sin(lat2 / PK));
        // Identical points return false here. For them, the acos argument can round slightly above
        // 1 and give NaN, and NaN < 5000 is false, so without this check they would count as far
        // apart.
        if (from.getLatitude() == end.getLatitude() && from.getLongitude() == end.getLongitude()) return false;
        // The result is true for 5000 m or more, and false below that or when either bean is null.
        boolean b = hypot * EARTH_RADIUS < 5000;//--小于5000米
        if (b) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Static fields are initialized when the class loads, before either distance method can run,
     * even though they are declared after their use.
     */
    private static final Double PI = Math.PI;
    private static final Double PK = 180 / PI;
    
    /**
     * 解析经纬度为两点间距离
     *
     * @param from 定位位置
     * @param end  目标位置
     * @return true 不小于50米 false 小于50米
     */
    public boolean getDistanceFromTwoPoints(BDLocation from, AddressBean end) {
        // Uses the same formula as the AddressBean overload with a 50 m threshold. For example,
        // points 0.0005° of latitude apart are about 56 m apart, which gives true.
        if (from == null || end == null) return false;
        double lat1 = from.getLatitude();
        double lng1 = from.getLongitude();
        double lat2 = end.getLatitude();
        double lng2 = end.getLongitude();
        double hypot = Math.acos(Math.cos(lat1 / PK) * Math.cos(lng1 / PK) * Math.cos(lat2 / PK) * Math.cos(lng2 / PK)
                + Math.cos(lat1 / PK) * Math.sin(lng1 / PK) * Math.cos(lat2 / PK) * Math.sin(lng2 / PK)
                + Math.sin(lat1 / PK) * Math.sin(lat2 / PK));
        if (from.getLatitude() == end.getLatitude() && from.getLongitude() == end.getLongitude()) return false;
        boolean b = hypot * EARTH_RADIUS < 50;//--小于50米
        if (b) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * 位置更新监听
     */
    public interface onGeocodeSearchListener {
        /**
         * Receives the map-centre address that onGetReverseGeoCodeResult builds after each camera
         * move.
         */
        void onGeoAddressListener(AddressBean addressBean);
    }
    
    /**
     * 设置位置更新监听
     *
     * @param onGeocodeSearchListener
     */
    public void setOnGeocodeSearchListener(onGeocodeSearchListener onGeocodeSearchListener) {
        // Holds only one listener: a new call replaces the old one, and null stops delivery.
        this.onGeocodeSearchListener = onGeocodeSearchListener;
    }


    /**
     * 设置动画View
     * @param view
     */
    public void setAnimatorView(View view) {
        this.animatorView = view;
    }
    
    /**
     * 线路点击监听
     */
    public interface onPolylineListener {
        /**
         * Receives the tapped polyline; route lines from drawRouteCondition carry their route
         * index under "position".
         */
        void onPolylineListener(Overlay overlay);
    }
    
    /**
     * 线路点击监听
     *
     * @param onPolylineListener
     */
    public void setOnPolylineListener(onPolylineListener onPolylineListener) {
        this.onPolylineListener = onPolylineListener;
    }

    public interface onMarkerClickListener {
        /**
         * Called from onMarkerClick with the tapped marker, whose extraInfo holds the bean stored
         * by the method that drew it.
         */
        void onMarkerClick(Marker marker);
    }
    
    public void setOnMarkerClickListener(onMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public interface onForbidClickListener {
        /**
         * type is the value given to queryLocationResult; onMapClick passes 2.
         */
        void onForbidPolygonClick(ForbidBean bean,AddressBean addressBean,int type);
    }

    public void setOnForbidClickListener(onForbidClickListener listener) {
        this.onForbidClickListener = listener;
    }
    /**
     * 轨迹动画回调
     */
    public interface onAnimateTraceListener {
        /**
         * Called from onTraceAnimationFinish after the end pin is placed.
         */
        void onAnimateTraceCallBack();
    }

    public void setOnAnimateTraceListener(onAnimateTraceListener listener) {
        this.onAnimateTraceListener = listener;
    }
}
