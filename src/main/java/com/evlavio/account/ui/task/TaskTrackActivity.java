/*
 * Shows a dispatch task's recorded trace on a Baidu map and lets the user recentre the map on
 * their live position. initView reads the task id from the intent, asks TaskTrackPresenter for the
 * trace and builds the map helper; the presenter later calls driverTaskTrack with the parsed
 * TripBean, which draws the line. Live positions arrive through the event bus (registerEventBus
 * returns true) and are cached in bdLocation. The location button reads that cached fix.
 */
package com.evlavio.account.ui.task;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.task.mvp.TaskTrackContract;
import com.evlavio.account.ui.task.mvp.TaskTrackPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;

public class TaskTrackActivity extends BaseActionBarActivity<TaskTrackPresenter> implements TaskTrackContract.View {

    /**
     * Latest position from the event bus; stays null until the first event arrives.
     */
    private BDLocation bdLocation;
    @BindView(R2.id.mapView)
    MapView mapView;
    private BDMapViewHelper bdMapViewHelper;

    private PermissionUtil permissionUtil;
    private TripBean tripBean;
    private String travelId;

    @Override
    protected TaskTrackPresenter createPresenter() {
        return new TaskTrackPresenter();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_task_track;
    }

    @Override
    protected void initView() {
        setCenterText("轨迹记录");
        // getExtras() must be non-null here. The "model_id" value is what the model later sends as
        // "dispatchNo".
        travelId = getIntent().getExtras().getString("model_id");
        // The reply handler driverTaskTrack draws through bdMapViewHelper, which is only created
        // by mapViewInit just below.
        getPresenter().driverTaskTrack(travelId);

        mapViewInit();

        // Created once and reused by onViewClicked for every permission check.
        if (permissionUtil == null) {
            permissionUtil = new PermissionUtil();
        }

    }

    private void mapViewInit() {
        bdMapViewHelper = new BDMapViewHelper(getContext());
        bdMapViewHelper.initBDMap(mapView);
    }

    @Override
    public void driverTaskTrack(TripBean bean) {
        tripBean = bean;
        // The trace is taken from the bean the presenter parsed; the presenter calls this only for
        // a non-empty response.
        bdMapViewHelper.drawTravelLine(tripBean.getVehicleTraceRes());
    }


    @Override
    protected void onPause() {
        super.onPause();
        bdMapViewHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bdMapViewHelper.clear();
    }

    @OnClick(R2.id.im_location)
    public void onViewClicked(View view) {
        // Checks run in order: permission first, then whether a fix exists. A tap before any
        // location event only shows a toast.
        if (view.getId() == R.id.im_location) {
            if (!permissionUtil.isGrantLocation(getContext())) {
                permissionUtil.checkLocationPermissions(getContext());
                return;
            }

            if (bdLocation == null) {
                ToastUtils.show("努力获取位置中..");
                return;
            }
            bdMapViewHelper.animateMapStatus(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        }

    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Only this action is handled; other events go to the base class alone. Each event
        // replaces the cached fix and redraws the location on the map.
        if (event.getAction().equals("even_real_location")) {
            bdLocation = (BDLocation) event.getData();
            bdMapViewHelper.showMapLocation(bdLocation);
        }
    }
}
