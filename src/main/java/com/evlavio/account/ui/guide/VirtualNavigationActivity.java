/*
 * Shows a route demonstration on a satellite map. initView reads the route and vehicle ids from
 * the launching intent, sets up the map helper and asks the presenter for the route. The presenter
 * answers through routeVirtual, which starts the trace animation and fills the summary text views.
 * When the helper reports that the animation has ended, the summary panel is revealed one second
 * later. onDestroy stops the animation and clears the map.
 */
package com.evlavio.account.ui.guide;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.MapView;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.guide.mvp.VirtualNavigationContract;
import com.evlavio.account.ui.guide.mvp.VirtualNavigationPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.route.RouteVirtualBean;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.utils.AnimatorUtils;

/**
 * The path string is the key callers use to open this screen through the router.
 */
@Route(path = "/account/VirtualNavigationActivity")
public class VirtualNavigationActivity extends BaseActionBarActivity<VirtualNavigationPresenter> implements VirtualNavigationContract.View, BDMapViewHelper.onAnimateTraceListener {
    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.tv_start_address)
    TextView tv_start_address;
    @BindView(R2.id.tv_end_address)
    TextView tv_end_address;
    @BindView(R2.id.tv_navigation_distance)
    TextView tv_navigation_distance;
    @BindView(R2.id.tv_navigation_time)
    TextView tv_navigation_time;
    @BindView(R2.id.tv_navigation_optimizeRouteCount)
    TextView tv_navigation_optimizeRouteCount;
    @BindView(R2.id.tv_navigation_avoidRestrictCount)
    TextView tv_navigation_avoidRestrictCount;
    @BindView(R2.id.ll_navigation_msg)
    LinearLayout ll_navigation_msg;

    /**
     * Read from the "car_id" extra in initView and sent with the request as the vehicle id.
     */
    private String vehicleId;
    private String routeId;

    /**
     * Created in mapViewInit, which runs before any response can arrive, and set back to null in
     * onDestroy.
     */
    private BDMapViewHelper bdMapViewHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_virtual_navigation;
    }

    @Override
    protected void initView() {
        setCenterText("路线演示");
        // getExtras returns null when the intent carries no extras, and then this line throws, so
        // callers must pass a bundle with both keys.
        vehicleId = getIntent().getExtras().getString("car_id");
        routeId = getIntent().getExtras().getString("route_id");
        // Must run before the request, because the response handler calls animateTrace on the
        // helper created here.
        mapViewInit();
        getPresenter().routeVirtual(routeId,vehicleId);
    }

    private void mapViewInit(){
        bdMapViewHelper = new BDMapViewHelper(getContext());
        bdMapViewHelper.initBDMap(mapView);
        bdMapViewHelper.currentZoom();
        bdMapViewHelper.setMapSatelliteType();
        // Registering this activity is what makes the helper call onAnimateTraceCallBack when the
        // trace finishes.
        bdMapViewHelper.setOnAnimateTraceListener(this);
    }

    @Override
    protected VirtualNavigationPresenter createPresenter() {
        return new VirtualNavigationPresenter();
    }

    @Override
    public void routeVirtual(RouteVirtualBean data) {
        bdMapViewHelper.animateTrace(data);
        tv_start_address.setText(data.getStartName());
        tv_end_address.setText(data.getEndName());
        // The units are appended as literal text, so a totalDistance of 12.5 shows as "12.5公里".
        tv_navigation_distance.setText(data.getTotalDistance() + "公里");
        tv_navigation_time.setText(data.getTotalDuration());
        tv_navigation_optimizeRouteCount.setText(data.getOptimizeRouteCount() + "次");
        tv_navigation_avoidRestrictCount.setText(data.getAvoidRestrictCount() + "个");
    }

    @Override
    public void onAnimateTraceCallBack() {
        // A Handler made with no arguments uses the current thread's looper, so this callback must
        // arrive on a looper thread, normally the main one.
        new  Handler().postDelayed(() -> {
            // 界面销毁后视图已解绑，这里就不操作了
            if (ll_navigation_msg != null) {
                ll_navigation_msg.setVisibility(View.VISIBLE);
                ll_navigation_msg.setAnimation(AnimatorUtils.moveToViewLocation());
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bdMapViewHelper != null) {
            // The animation is stopped before the map is cleared, and the field is then nulled so
            // the helper is no longer referenced.
            bdMapViewHelper.cleanAnimateTrace();
            bdMapViewHelper.clear();
            bdMapViewHelper = null;
        }
    }
}
