/*
 * Records a highway toll or a road-and-bridge fee as a bill for one vehicle, then submits it
 * through RoadFeePresenter. Each tap goes through onClickViewed. Station choices come back as
 * "even_station" events whose from_type matches the one sent when QueryStationActivity was opened.
 * Location fixes arrive as "even_real_location" events and fill bdLocation. The presenter answers
 * through defaultCar, carList and addUserBill. A bill is only sent once a vehicle is set and
 * checkGpsInfo passes its permission, GPS-switch and location-fix checks in that order.
 */
package com.evlavio.haodaoda.main.ui.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.GpsUtil;
import com.evlavio.haodaoda.common.map.bd.BDMapLocationHelper;
import com.evlavio.haodaoda.common.utils.DateUtils;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.anti.AntiShake;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.widget.TwoPointEditTextView;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.popup.ValuePopup;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.StationBean;
import com.evlavio.haodaoda.main.ui.account.mvp.RoadFeeContract;
import com.evlavio.haodaoda.main.ui.account.mvp.RoadFeePresenter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路桥费
 */
@Route(path = "/main/RoadFeeActivity")
public class RoadFeeActivity extends BaseActionBarActivity<RoadFeePresenter> implements RoadFeeContract.View, RadioGroup.OnCheckedChangeListener {
    @BindView(R2.id.ll_root)
    LinearLayout ll_root;
    @BindView(R2.id.rgs_road)
    RadioGroup rgs_road;
    @BindView(R2.id.rb_high_road)
    RadioButton rb_high_road;
    @BindView(R2.id.ll_high_road)
    LinearLayout ll_high_road;
    @BindView(R2.id.rl_road)
    RelativeLayout rl_road;
    @BindView(R2.id.tv_in_high_name)
    TextView tv_in_high_name;
    @BindView(R2.id.tv_out_high_name)
    TextView tv_out_high_name;
    @BindView(R2.id.tv_location)
    TextView tv_location;
    @BindView(R2.id.tv_fee_station_name)
    TextView tv_fee_station_name;
    @BindView(R2.id.ed_high_fee)
    TwoPointEditTextView ed_high_fee;
    @BindView(R2.id.ed_remark)
    EditText ed_remark;
    @BindView(R2.id.tv_select_car)
    TextView tv_select_car;
    @BindView(R2.id.tv_time)
    TextView tv_time;

    /**
     * Built once in initCustomTimePicker. Its own finish and cancel buttons refer back to this
     * field, so it must be assigned before the picker is shown.
     */
    private TimePickerView pvCustomTime;
    /**
     * Last non-empty list from carList, used as the source of the vehicle popup.
     */
    private List<CarInfo> carInfos;
    /**
     * Vehicle the bill is filed under. Set by defaultCar, by the default entry in carList or by a
     * popup pick; submit is refused while it is null.
     */
    private CarInfo carInfo;
    /**
     * Milliseconds of the picked date. It stays null until a date is confirmed and is reset to
     * null whenever the road type changes, so the presenter may receive null.
     */
    private Long billTime;

    private AppDialog gpsOpenDialog;
    /**
     * Latest fix from an "even_real_location" event; null until the first one arrives.
     */
    private BDLocation bdLocation;
    private AppDialog gpsWeakDialog;
    private PermissionUtil permissionUtil;
    /**
     * Index of the checked radio button in rgs_road: 0 means highway and 1 means road-and-bridge
     * fee. It starts at 0 to match the highway button checked in initView.
     */
    private int roadType;
    // 1进高速 2出高速
    private StationBean inStationBean = new StationBean();
    private StationBean outStationBean = new StationBean();
    // 3路桥费
    private StationBean feeStationBean = new StationBean();
    /**
     * Guards onClickViewed against rapid repeated taps.
     */
    private AntiShake antiShake;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_raod_fee;
    }

    @Override
    protected void initView() {
        setCenterText("路桥费记账");
        antiShake = new AntiShake();
        // Checked before the listener is attached, so onCheckedChanged does not fire here and
        // roadType keeps its default 0.
        rb_high_road.setChecked(true);
        rgs_road.setOnCheckedChangeListener(this);
        permissionUtil = new PermissionUtil();

        // The result comes back asynchronously through defaultCar.
        getPresenter().getDefaultCar();
        initCustomTimePicker();
    }

    @OnClick({R2.id.tv_in_high_name, R2.id.tv_out_high_name, R2.id.tv_location, R2.id.tv_fee_station_name,
            R2.id.tv_select_car, R2.id.tv_time, R2.id.tv_commit, R2.id.tv_fee_location})
    public void onClickViewed(View view) {
        // A tap that comes too soon after the previous one is dropped entirely.
        if (antiShake.check()) {
            return;
        }
        // This test stands apart from the else-if chain below; a time tap just matches none of
        // those branches.
        if (view.getId() == R.id.tv_time) {
            if (pvCustomTime != null) {
                pvCustomTime.show();
            }
        }
        if (view.getId() == R.id.tv_select_car) {
            getPresenter().getCarList();
        } else if (view.getId() == R.id.tv_location) {
            if (bdLocation == null) {
                ToastUtils.show("定位中，请稍后重试");
                return;
            }
            outStationBean = new StationBean();
            outStationBean.setName(bdLocation.getLocationDescribe());
            outStationBean.setCoordinate(bdLocation.getLongitude() + "," + bdLocation.getLatitude());
            // The outgoing highway station is filled from the current fix, replacing any station
            // picked from the list.
            tv_out_high_name.setText(outStationBean.getName());
        } else if (view.getId() == R.id.tv_fee_location) {
            if (bdLocation == null) {
                ToastUtils.show("定位中，请稍后重试");
                return;
            }
            feeStationBean = new StationBean();
            feeStationBean.setName(bdLocation.getLocationDescribe());
            feeStationBean.setCoordinate(bdLocation.getLongitude() + "," + bdLocation.getLatitude());
            tv_fee_station_name.setText(feeStationBean.getName());
        } else if (view.getId() == R.id.tv_in_high_name) {
            //from_type 1进高速 2出高速 3路桥费
            Map<String, Object> map = new HashMap<>();
            map.put("from_type", 1);
            ActivityToActivity.toActivity(getContext(), QueryStationActivity.class, map);
        } else if (view.getId() == R.id.tv_out_high_name) {
            //from_type 1进高速 2出高速 3路桥费
            Map<String, Object> map = new HashMap<>();
            map.put("from_type", 2);
            ActivityToActivity.toActivity(getContext(), QueryStationActivity.class, map);
        } else if (view.getId() == R.id.tv_fee_station_name) {
            //from_type 1进高速 2出高速 3路桥费
            Map<String, Object> map = new HashMap<>();
            map.put("from_type", 3);
            ActivityToActivity.toActivity(getContext(), QueryStationActivity.class, map);
        } else if (view.getId() == R.id.tv_commit) {
            // Checks run in order: vehicle first, then checkGpsInfo, which returns true when it
            // has shown a prompt and submission must stop.
            if (carInfo == null) {
                ToastUtils.show("请选择车辆");
                return;
            }
            if (checkGpsInfo()) {
                return;
            }
            // When checkGpsInfo returns false the application location is non-null, so this
            // fallback always yields a usable fix.
            if (bdLocation == null) bdLocation = BaseApplication.i().getLocation();
            String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
            // Highway bills send the in and out stations. Fee bills send the fee station as the
            // first station and null as the second.
            if (roadType == 0) {//0 高速1 路桥费
                getPresenter().addUserBill(roadType, ed_high_fee.getText().toString(), billTime,
                        inStationBean, outStationBean, carInfo.getVehicleId(), ed_remark.getText().toString(), location);
            } else {
                getPresenter().addUserBill(roadType, ed_high_fee.getText().toString(), billTime,
                        feeStationBean, null, carInfo.getVehicleId(), ed_remark.getText().toString(), location);
            }
        }
    }

    private void initCustomTimePicker() {
        // 控制时间范围(如果不设置范围，则使用默认时间)
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(DateUtils.getYear() - 1, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtils.getYear(), DateUtils.getMonth() - 1, DateUtils.getDay());

        // Runs when returnData is called: it shows the formatted date and stores its epoch
        // milliseconds in billTime.
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            tv_time.setText(DateUtils.getDateStr(date));
            billTime = date.getTime();
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.main_pickerview_custom_time, v -> {
                    TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    // The custom layout replaces the library's buttons, so confirming must call
                    // returnData itself before dismissing; otherwise billTime would never be set.
                    tvFinish.setOnClickListener(v1 -> {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    tvCancel.setOnClickListener(v1 -> pvCustomTime.dismiss());
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFFEBEBEB)
                .build();
    }



    @Override
    protected RoadFeePresenter createPresenter() {
        return new RoadFeePresenter();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //0 高速1 路桥费
        roadType = group.indexOfChild(group.findViewById(checkedId));
        // Switching type clears the date and remark, but not the fee amount or the chosen
        // stations.
        tv_time.setText("");
        billTime = null;
        ed_remark.setText("");
        if (roadType == 0) {
            ll_high_road.setVisibility(View.VISIBLE);
            rl_road.setVisibility(View.GONE);
        } else {
            ll_high_road.setVisibility(View.GONE);
            rl_road.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void defaultCar(CarInfo carInfo) {
        this.carInfo = carInfo;
        tv_select_car.setText(carInfo.getVehicleNo());
    }

    @Override
    public void carList(List<CarInfo> carInfos) {
        // When no vehicles come back, isBindCar prompts only if no default vehicle is already set.
        if (carInfos == null || carInfos.size() == 0) {
            isBindCar(carInfo);
            return;
        }
        this.carInfos = carInfos;
        // The first entry flagged default (getDefaultVehicle() == 1) is preselected before the
        // popup opens. If none is flagged, the current vehicle stays.
        for (CarInfo carInfo : carInfos) {
            if (carInfo.getDefaultVehicle() == 1) {
                this.carInfo = carInfo;
                tv_select_car.setText(carInfo.getVehicleNo());
                break;
            }
        }
        selectCar();
    }

    @Override
    public void addUserBill() {
        ToastUtils.show(" 添加成功！");
        // The "even_book_change" event tells other screens that the bill list changed.
        finish();
        EventBusUtils.sendEvent("even_book_change");
    }


    private void selectCar() {
        // Picking an entry replaces carInfo and the label. Dismissing without a pick leaves the
        // previous vehicle.
        ValuePopup valuePopup = new ValuePopup(getContext(), "选择车辆", carInfos);
        valuePopup.showAsDropDown(ll_root);
        valuePopup.setOnPopupSelectCallBack((ValuePopup.onPopupSelectCallBack<CarInfo>) (carInfo, position) -> {
            RoadFeeActivity.this.carInfo = carInfo;
            tv_select_car.setText(carInfo.getVehicleNo());
        });
    }


    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A new fix also closes any GPS prompt still showing, since the condition it warned about
        // has passed.
        if (event.getAction() == "even_real_location") {
            bdLocation = (BDLocation) event.getData();
            if (gpsOpenDialog != null && gpsOpenDialog.isShowing()) {
                gpsOpenDialog.dismiss();
            }
            if (gpsWeakDialog != null && gpsWeakDialog.isShowing()) {
                gpsWeakDialog.dismiss();
            }
        }

        if (event.getAction() == "even_station") {

            // The payload is expected to be a map with an Integer "from_type" and a StationBean
            // "model". Values 1, 2 and 3 map to the in, out and fee stations; any other value is
            // ignored.
            Map<String, Object> stringObjectMap = (Map<String, Object>) event.getData();
            int fromType = (Integer) stringObjectMap.get("from_type");
            StationBean stationBean = (StationBean) stringObjectMap.get("model");
            //from_type 1进高速 2出高速 3路桥费
            switch (fromType) {
                case 1:
                    this.inStationBean = stationBean;
                    tv_in_high_name.setText(stationBean.getName());
                    break;
                case 2:
                    this.outStationBean = stationBean;
                    tv_out_high_name.setText(stationBean.getName());
                    break;
                case 3:
                    this.feeStationBean = stationBean;
                    tv_fee_station_name.setText(stationBean.getName());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 判断是否需要添加车辆
     */
    private void isBindCar(CarInfo carInfo) {
        // The dialog appears only when no vehicle is known. "稍后添加" closes this screen and "去添加"
        // opens the add-vehicle route.
        if (carInfo == null) {
            new AppDialog.Builder(getContext())
                    .setContent("未获取到车辆数据，请先去添加车辆")
                    .setLeftButton("稍后添加", v -> finish())
                    .setRightButton("去添加", v -> ActivityToActivity.toActivity((Activity) getContext(), "/main/AddCarActivity"))
                    .create().show();
        }
    }

    private boolean checkGpsInfo() {
        // Without location permission it requests it and stops the submission.
        if (!permissionUtil.isGrantLocation(getContext())) {
            permissionUtil.checkLocationPermissions(getContext());
            return true;
        }
        if (!GpsUtil.isOPen(getContext())) {
            // Each dialog is built lazily once and reused; when the condition clears, any copy
            // still showing is dismissed.
            if (gpsOpenDialog == null) {
                gpsOpenDialog = new AppDialog.Builder(getContext())
                        .setContent("检测到您当前手机GPS定位功能暂未开启")
                        .setSingleButton("去开启", v -> GpsUtil.openGPS((Activity) getContext()))
                        .create();
            }
            gpsOpenDialog.show();
            return true;
        } else {
            if (gpsOpenDialog != null && gpsOpenDialog.isShowing()) {
                gpsOpenDialog.dismiss();
            }
        }

        // It checks the application-wide location, not bdLocation. With no fix it asks the
        // location client for one and shows the weak-signal prompt, and the user must submit
        // again.
        if (BaseApplication.i().getLocation() == null) {
            BDMapLocationHelper bdMapLocationHelper = BaseApplication.i().getBdMapLocationHelper();

            if (bdMapLocationHelper != null) {
                LocationClient locationClient = bdMapLocationHelper.getmLocationClient();
                if (locationClient != null) {
                    locationClient.requestLocation();
                }
            }

            if (gpsWeakDialog == null) {
                gpsWeakDialog = new AppDialog.Builder(getContext())
                        .setContent("GPS信号弱，请稍后重试")
                        .setSingleButton("确定", v -> {})
                        .create();
            }
            gpsWeakDialog.show();
            return true;
        } else {
            if (gpsWeakDialog != null && gpsWeakDialog.isShowing()) {
                gpsWeakDialog.dismiss();
            }
        }
        // False means permission is granted, GPS is on and a location exists, so submission may
        // proceed.
        return false;
    }
}
