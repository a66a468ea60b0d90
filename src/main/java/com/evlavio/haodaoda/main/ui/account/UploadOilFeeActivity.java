/*
 * Shows a fuel-expense entry form that is pre-filled from two image beans passed in the launching
 * intent, lets the user pick a vehicle and a bill date, and submits the bill through the
 * presenter. initView reads the extras, fills the fields, asks the presenter for the default car
 * and builds the date picker. The presenter answers through defaultCar, carList and
 * addUserBillSucceed. A commit needs a chosen car and must pass checkGpsInfo, which checks
 * location permission, then the GPS switch, then a cached application location. A location event
 * from the event bus replaces bdLocation and closes any open GPS dialog.
 */
package com.evlavio.haodaoda.main.ui.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.anti.AntiShake;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.widget.TwoPointEditTextView;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.popup.ValuePopup;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.ImageBean;
import com.evlavio.haodaoda.main.ui.account.mvp.UploadOilFeeContract;
import com.evlavio.haodaoda.main.ui.account.mvp.UploadOilFeePresenter;

import java.util.Calendar;
import java.util.List;

public class UploadOilFeeActivity extends BaseActionBarActivity<UploadOilFeePresenter> implements UploadOilFeeContract.View {

    @BindView(R2.id.ll_root)
    LinearLayout ll_root;
    @BindView(R2.id.im_pic)
    ImageView im_pic;
    @BindView(R2.id.im_pic1)
    ImageView im_pic1;
    @BindView(R2.id.ed_total_fee)
    TwoPointEditTextView ed_total_fee;
    @BindView(R2.id.ed_total_count)
    TwoPointEditTextView ed_total_count;
    @BindView(R2.id.ed_total_price)
    TwoPointEditTextView ed_total_price;
    @BindView(R2.id.ed_total_mileage)
    TwoPointEditTextView ed_total_mileage;
    @BindView(R2.id.tv_select_car)
    TextView tv_select_car;
    @BindView(R2.id.tv_oilTip)
    TextView tv_oilTip;

    @BindView(R2.id.ed_remark)
    EditText ed_remark;
    @BindView(R2.id.tv_time)
    TextView tv_time;

    private PermissionUtil permissionUtil;
    private AppDialog gpsOpenDialog;
    private AppDialog gpsWeakDialog;//GPS信号弱
    private TimePickerView pvCustomTime;
    private BDLocation bdLocation;
    private List<CarInfo> carInfos;
    private CarInfo carInfo;
    /**
     * Stays null until the user confirms a date in the picker, and is passed to addUserBill as it
     * is, so an unpicked date reaches the presenter as null.
     */
    private Long billTime = null;
    private ImageBean oilImageBean;
    private ImageBean milImageBean;
    /**
     * The default 4 is overwritten in initView by the "from_type" extra and is sent as the bill
     * type; the value 5 also switches the page title.
     */
    private int oilType = 4;
    /**
     * Debounces onClickViewed: when check() returns true, the click is dropped before any branch
     * runs.
     */
    private AntiShake util;
    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_upload_oilfee;
    }

    @Override
    protected void initView() {
        // getExtras() must be non-null and must carry from_type and both image models, because
        // bindDataToView dereferences both beans directly.
        oilType = getIntent().getExtras().getInt("from_type");
        String caption="加油记账";
        if(oilType==5)
            caption="加气记账";
        setCenterText(caption);
        oilImageBean = (ImageBean) getIntent().getExtras().getSerializable("oil_image_model");
        milImageBean = (ImageBean) getIntent().getExtras().getSerializable("mil_image_model");
        permissionUtil = new PermissionUtil();
        util = new AntiShake();
        bindDataToView();
        // The reply arrives later through defaultCar; until then carInfo is null, and commit only
        // shows the select-car toast.
        getPresenter().getDefaultCar();
        initCustomTimePicker();
    }

    private void bindDataToView() {
        GlideEngine.createGlideEngine().loadImage(getContext(), oilImageBean.getImageUrl(), im_pic);
        GlideEngine.createGlideEngine().loadImage(getContext(), milImageBean.getImageUrl(), im_pic1);
        // Amount, volume and unit price come from the fuel image bean, and mileage comes from the
        // mileage image bean.
        ed_total_fee.setText(oilImageBean.getTotalAmount());
        ed_total_count.setText(oilImageBean.getTotalMeter());

        ed_total_price.setText(oilImageBean.getPrice());
        ed_total_mileage.setText(milImageBean.getMileage());
    }

    @OnClick({R2.id.tv_select_car, R2.id.tv_commit, R2.id.tv_time})
    public void onClickViewed(View view) {
        if(util.check())
        {
            return;
        }
        // This is a separate if, so a tv_time click only opens the picker; it matches neither
        // branch of the chain below.
        if (view.getId() == R.id.tv_time) {
            if (pvCustomTime != null) {
                pvCustomTime.show();
            }
        }
        if (view.getId() == R.id.tv_select_car) {
            // The list comes back in carList, which preselects the default car and then opens the
            // selection popup.
            getPresenter().getCarList();
        } else if (view.getId() == R.id.tv_commit) {
            if (carInfo == null) {
                ToastUtils.show("请选择车辆");
                return;
            }
            //GPS判断
            if(checkGpsInfo()) return;
            // Falls back to the application's cached location when no location event has arrived
            // yet; checkGpsInfo has just returned false only because that cached value was
            // non-null.
            if(bdLocation==null) bdLocation=BaseApplication.i().getLocation();

            // The location is sent as "longitude,latitude" text, e.g. 116.4 and 39.9 become
            // "116.4,39.9".
            String str = bdLocation.getLongitude()+","+bdLocation.getLatitude();
            // The two image URLs are joined with a comma, fuel image first and mileage image
            // second.
            getPresenter().addUserBill(oilType, ed_total_fee.getText().toString(), ed_total_price.getText().toString(),
                    ed_total_count.getText().toString(), billTime, str, carInfo.getVehicleId(),
                    oilImageBean.getImageUrl()+","+milImageBean.getImageUrl(), ed_remark.getText().toString(),ed_total_mileage.getText().toString());
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected UploadOilFeePresenter createPresenter() {
        return new UploadOilFeePresenter();
    }

    @Override
    public void addUserBillSucceed() {
        ToastUtils.show(" 添加成功！");
        finish();
        // Posts a book-change event after the screen is finished, so subscribers hear of the added
        // bill.
        EventBusUtils.sendEvent("even_book_change");
    }

    @Override
    public void defaultCar(CarInfo carInfo) {
        this.carInfo = carInfo;
        tv_select_car.setText(carInfo.getVehicleNo());
    }

    @Override
    public void carList(List<CarInfo> carInfos) {
        // For a null or empty list, a car already held from defaultCar makes isBindCar return true
        // and nothing is shown; with no car, a dialog offers to leave or to add one.
        if (carInfos == null || carInfos.size() == 0) {
            isBindCar(carInfo);
            return;
        }
        this.carInfos = carInfos;
        // Only the first car with defaultVehicle equal to 1 is preselected; if none matches, the
        // current carInfo is kept.
        for (CarInfo info : carInfos) {
            if (info.getDefaultVehicle() == 1) {
                this.carInfo = info;
                tv_select_car.setText(info.getVehicleNo());
                break;
            }
        }
        selectCar();
    }

    /**
     * 初始化自定义时间选择器
     */
    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The start of the range is January 1 of the previous year, since Calendar month 0 is
        // January; the end is the current day as DateUtils reports it.
        startDate.set(DateUtils.getYear()-1, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtils.getYear(), DateUtils.getMonth()-1,DateUtils.getDay());
        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, (date1, v) -> {//选中事件回调
            tv_time.setText(DateUtils.getDateStr(date1));
            billTime = date1.getTime();
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.main_pickerview_custom_time, view -> {
                    final TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
                    final TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                    tvFinish.setOnClickListener(view1 -> {
                        // returnData fires the selection callback above before the picker closes;
                        // the cancel button closes it without touching billTime.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    tvCancel.setOnClickListener(view12 -> pvCustomTime.dismiss());
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false,false, false})
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(0xffebebeb)
                .build();

    }
    private void selectCar() {
        // A new popup is built on each call and anchored under the root layout; picking an item
        // replaces carInfo and the shown plate.
        ValuePopup valuePopup = new ValuePopup<CarInfo>(getContext(), "选择车辆", carInfos);
        valuePopup.showAsDropDown(ll_root);
        valuePopup.setOnPopupSelectCallBack((ValuePopup.onPopupSelectCallBack<CarInfo>) (data, index) -> {
            carInfo = data;
            tv_select_car.setText(carInfo.getVehicleNo() );
        });
    }
    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A location event stores the delivered location for the next commit and closes both GPS
        // dialogs.
        if(event.getAction()== "even_real_location")
        {
            bdLocation= (BDLocation) event.getData();
            if (gpsOpenDialog != null && gpsOpenDialog.isShowing()) {
                gpsOpenDialog.dismiss();
            }

            if (gpsWeakDialog != null && gpsWeakDialog.isShowing()) {
                gpsWeakDialog.dismiss();
            }

        }
    }
    /**
     * Returns true when a car is present; otherwise it shows a dialog whose left button finishes
     * this screen and whose right button opens the add-car route.
     */
    private boolean isBindCar(CarInfo carInfo)
    {
        if(carInfo!=null)return true;
        new AppDialog.Builder(getContext()).setContent("未获取到车辆数据，请先去添加车辆")
                .setLeftButton("稍后添加", args -> finish())
                .setRightButton("去添加", args -> ActivityToActivity.toActivity((Activity) getContext(), "/main/AddCarActivity"))
                .create().show();
        return false;
    }
    /**
     * Returns true when the commit must stop, checking in order: location permission (requests
     * it), the GPS switch (shows the open-GPS dialog) and the cached application location (shows
     * the weak-signal dialog). Each dialog is built once and then reused.
     */
    private boolean checkGpsInfo()
    {
        if(!permissionUtil.isGrantLocation(getContext()))
        {
            permissionUtil.checkLocationPermissions(getContext());
            return true;
        }
        if(!GpsUtil.isOPen(getContext()))
        {

            if(gpsOpenDialog==null)
            {
                gpsOpenDialog=new AppDialog.Builder(getContext()).setContent("检测到您当前手机GPS定位功能暂未开启")
                        .setSingleButton("去开启", args -> GpsUtil.openGPS((Activity) getContext())).create();
            }
            gpsOpenDialog.show();
            return true;
        }
        else
        {
            if (gpsOpenDialog != null && gpsOpenDialog.isShowing()) {
                gpsOpenDialog.dismiss();
            }
        }
        // With no cached fix, it asks the location client for a new one when helper and client
        // exist; the user must press commit again after that.
        if(BaseApplication.i().getLocation()==null)
        {
            BDMapLocationHelper locationHelper=BaseApplication.i().getBdMapLocationHelper();
            if(locationHelper!=null)
            {
                LocationClient locationClient=locationHelper.getmLocationClient();
                if(locationClient!=null)
                {
                    locationClient.requestLocation();
                }
            }
            if(gpsWeakDialog==null)
            {
                gpsWeakDialog=new AppDialog.Builder(getContext()).setContent("GPS信号弱，请稍后重试")
                        .setSingleButton("确定", args -> {}).create();
            }
            gpsWeakDialog.show();
            return true;
        }
        else
        {
            if (gpsWeakDialog != null && gpsWeakDialog.isShowing()) {
                gpsWeakDialog.dismiss();
            }
        }
        return false;
    }
}
