/*
 * Shows the end-of-navigation summary for a trip passed in by the launching intent: it fills the
 * distance and duration labels, draws the travelled route on a Baidu map, and offers feedback,
 * share and collect actions. Work goes through NaviOverPresenter, whose results come back through
 * the NaviOverContract.View callbacks below (queryTravel, overNaviMsg, getShareTripMsg,
 * effectFeedback, upLoadLine). The latest location arrives through the event bus and is kept in a
 * field so a later onEmpty can centre the map on it. Teardown in onDestroy resets the cached trip
 * and vehicle ids and releases the shared speech engine.
 */
package com.evlavio.haodaoda.main.ui.navi;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.TravelBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.bean.navi.OverBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.widget.popup.SharePopup;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.ui.navi.mvp.over.NaviOverContract;
import com.evlavio.haodaoda.main.ui.navi.mvp.over.NaviOverPresenter;
import com.evlavio.haodaoda.main.view.dialog.NaviOverDialog;
import com.evlavio.haodaoda.main.view.dialog.NaviOverMsgDialog;

import java.util.List;

public class NaviOverActivity extends BaseActionBarActivity<NaviOverPresenter> implements NaviOverContract.View, NaviOverMsgDialog.onUploadLineClickListener {

    @BindView(R2.id.mapView)
    MapView mapView;

    @BindView(R2.id.tv_over_totalDistance)
    TextView tv_over_totalDistance;

    @BindView(R2.id.tv_over_time)
    TextView tv_over_time;

    @BindView(R2.id.tv_real_over_time)
    TextView tv_real_over_time;

    @BindView(R2.id.tv_over_dec)
    TextView tv_over_dec;

    @BindView(R2.id.rl_popup)
    RelativeLayout rl_popup;

    /**
     * Created in mapViewInit; the null checks in the callbacks and lifecycle methods guard against
     * calls that arrive while it does not exist.
     */
    private BDMapViewHelper bdMapViewHelper;
    /**
     * The trip being summarised, read once in initView; every presenter call below uses its travel
     * id.
     */
    private NaviBean naviBean;
    /**
     * Null until an "even_real_location" event arrives in onEventBus.
     */
    private BDLocation bdLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_over_navi;
    }

    @Override
    protected void initView() {
        setCenterText("到达目的地");

        // Requires the intent extras to hold a serializable NaviBean under the key "model";
        // everything after this reads it.
        naviBean = (NaviBean) getIntent().getExtras().getSerializable("model");

        // The map helper must exist before the presenter is started, because the queryTravel
        // callback draws the route on it.
        mapViewInit();
        bindDataToView();
        getPresenter().queryTravel(naviBean);
        // Passes the current value of bdLocation, which stays null until a location event has been
        // received.
        getPresenter().overNaviMsg(naviBean.getTravelId(), bdLocation);
    }


    /**
     * 百度地图初始化
     */
    private void mapViewInit() {
        bdMapViewHelper = new BDMapViewHelper(getContext());
        bdMapViewHelper.initBDMap(mapView);
    }

    /**
     * 设置结束行程数据
     */
    private void bindDataToView() {
        // Values are shown exactly as the bean returns them, with a unit suffix appended; no
        // formatting or rounding happens here.
        tv_over_totalDistance.setText(naviBean.getTotalDistance() + "公里");
        tv_over_time.setText(naviBean.getPlanDuration() + "小时");
        tv_real_over_time.setText(naviBean.getActualDuration() + "小时");
        tv_over_dec.setText(naviBean.getFinishDesc());

        OverBean overEffectRe = naviBean.getOverEffectRe();

        // The effect dialog appears only when the trip carries an OverBean; otherwise only the
        // labels are shown.
        if (overEffectRe != null) {
            NaviOverDialog dialog = new NaviOverDialog(getContext());
            dialog.setData(overEffectRe);
            dialog.show();
        }
    }


    @OnClick({R2.id.tv_commit, R2.id.tv_trip_collection, R2.id.tv_trip_share})
    public void onClickViewed(View view) {
        // The three checks are independent, but a clicked view has one id, so at most one branch
        // runs. Commit sends -1 and an empty string as feedback, and the presenter's
        // effectFeedback callback then closes the screen.
        if (view.getId() == R.id.tv_commit) {
            getPresenter().effectFeedback(-1, "", naviBean.getTravelId());
        }

        if (view.getId() == R.id.tv_trip_share) {
            getPresenter().getShareTripMsg(naviBean.getTravelId());
            MobclickAgent.onEvent(getContext(), "NaviOverActivityShare_analysis");
        }
        if (view.getId() == R.id.tv_trip_collection) {
            getPresenter().addTrackCollection(naviBean.getTravelId());
            MobclickAgent.onEvent(getContext(), "NaviOverActivityCollect_analysis");
        }
    }

    @Override
    protected NaviOverPresenter createPresenter() {
        return new NaviOverPresenter();
    }

    @Override
    public void queryTravel(List<TravelBean> travelBeans) {
        if (bdMapViewHelper != null)
            bdMapViewHelper.drawTravelLine(travelBeans);
    }


    @Override
    public void effectFeedback() {
        finish();
    }

    @Override
    public void getShareTripMsg(ShareBean shareBean) {
        SharePopup sharePopup = new SharePopup(getContext(), shareBean);
        sharePopup.showAtLocation(rl_popup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void overNaviMsg(AppConfigBean appConfigBean) {
        // Nothing is shown when no config comes back or its id is empty.
        if (appConfigBean == null || TextUtils.isEmpty(appConfigBean.getId())) {
            return;
        }

        NaviOverMsgDialog dialog = new NaviOverMsgDialog(this);
        dialog.setData(appConfigBean);
        // The dialog's upload button reaches onUpLoadClick, which asks the presenter to upload the
        // route; the outcome returns through upLoadLine.
        dialog.setOnUploadLineClickListener(this);
        dialog.show();
    }

    @Override
    public void upLoadLine(boolean success) {
        // Only success is reported; a failed upload shows no message here.
        if (success) {
            ToastUtils.show("上传路线成功");
        }
    }

    @Override
    public void onEmpty(Object taskId) {
        super.onEmpty(taskId);

        // bdLocation is only known once a location event has arrived
        if (bdMapViewHelper != null && bdLocation != null) {
            bdMapViewHelper.animateMapStatus(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

        // Only the real-time location action is handled; its data is cast to BDLocation and stored
        // so onEmpty can pan to it later.
        if (event.getAction().equals("even_real_location")) {
            bdLocation = (BDLocation) event.getData();
            bdMapViewHelper.showMapLocation(bdLocation);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the map helper so the map pauses and resumes with the
        // screen.
        if (bdMapViewHelper != null)
            bdMapViewHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bdMapViewHelper != null)
            bdMapViewHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells other event-bus listeners that navigation has ended before local state is torn
        // down.
        EventBusUtils.sendEvent("even_over_navigation");

        if (bdMapViewHelper != null)
            bdMapViewHelper.clear();

        // Empty strings clear the cached ids so a later trip does not pick up this trip's travel
        // or vehicle id.
        AppCache.setTravelId(getContext(), "");
        AppCache.setVehicleId(getContext(), "");

        //停止语音播报
        if (BaseApplication.i().getmTtsManager() != null) {
            BaseApplication.i().getmTtsManager().stopSpeaking();
            //销毁合成引擎
            BaseApplication.i().getmTtsManager().destroy();
            // Clearing the reference after destroy means later callers find no engine rather than
            // a destroyed one.
            BaseApplication.i().setmTtsManager(null);
        }
    }

    @Override
    public void onUpLoadClick() {
        // Reached from NaviOverMsgDialog through the listener registered in overNaviMsg.
        getPresenter().upLoadLine(naviBean.getTravelId());
    }

    @Override
    protected boolean registerEventBus() {
        // Must return true for onEventBus to receive the location events.
        return true;
    }
}
