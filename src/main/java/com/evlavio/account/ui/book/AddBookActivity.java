/*
 * Screen for adding one bill, either an expense or an income. A two-tab indicator sets
 * incomeCostType and asks the presenter for matching bill types, which fill the type grid. Picking
 * a type either shows the amount and remark rows or opens another screen for types 4, 5 and 6. An
 * optional picture comes back in onActivityResult, is sent to the presenter as a base64 data URI,
 * and the ImageBean returned by uploadSucceed supplies the URL on commit. Commit needs a selected
 * car and must pass checkGpsInfo before addUserBill runs; on success the screen closes and posts
 * an event.
 */
package com.evlavio.account.ui.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.account.R;
import com.evlavio.account.bean.bill.BillTypeBean;
import com.evlavio.account.bean.bill.ImageBean;
import com.evlavio.account.ui.book.adapter.BillTypeAdapter;
import com.evlavio.account.ui.book.mvp.add.AddBookContract;
import com.evlavio.account.ui.book.mvp.add.AddBookPresenter;
import com.evlavio.haodaoda.common.adapter.NavigatorAdapter;
import com.evlavio.haodaoda.common.adapter.pic.FullyGridLayoutManager;
import com.evlavio.haodaoda.common.adapter.pic.GridImageAdapter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.ImageMediaBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.GpsUtil;
import com.evlavio.haodaoda.common.map.bd.BDMapLocationHelper;
import com.evlavio.haodaoda.common.utils.Base64Utils;
import com.evlavio.haodaoda.common.utils.DateUtils;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.common.utils.ImageUtils;
import com.evlavio.haodaoda.common.utils.KeyboardUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.popup.UploadFilePopup;
import com.evlavio.haodaoda.common.widget.popup.ValuePopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 添加收支
 */

@Route(path = "/account/AddBookActivity")
public class AddBookActivity extends BaseActionBarActivity<AddBookPresenter> implements AddBookContract.View, NavigatorAdapter.onNavigationSelcetCallBack,
        AdapterView.OnItemClickListener, GridImageAdapter.onAddPicClickListener,GridImageAdapter.OnItemClickListener,GridImageAdapter.OnDeleteClickListener{

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.gridview)
    NoScrollGridView gridview;

    @BindView(R.id.rl_input)
    RelativeLayout rl_input;

    @BindView(R.id.im_billType)
    ImageView im_billType;

    @BindView(R.id.tv_bilName)
    TextView tv_bilName;

    @BindView(R.id.rl_travel)
    RelativeLayout rl_travel;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.ll_popup)
    LinearLayout ll_popup;

    @BindView(R.id.tv_select_car)
    TextView tv_select_car;

    @BindView(R.id.ed_billAmount)
    EditText ed_billAmount;

    @BindView(R.id.ed_remark)
    EditText ed_remark;

    @BindView(R.id.rl_input2)
    RelativeLayout rl_input1;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.ll_bill_add)
    LinearLayout ll_bill_add;

    private String[] titleNames = {"支出", "收入"};

    private BillTypeAdapter billTypeAdapter;

    /**
     * Tab position 0 maps to 1 (expense) and position 1 maps to 0 (income), as set in
     * onNavigationSelectListener.
     */
    private int incomeCostType = 1;//默认支出 支出：1 收入：0

    /**
     * Epoch milliseconds from the date picker; stays 0 until a date is chosen and is reset to 0 on
     * every tab switch.
     */
    private long billTime; //支出历程时间

    /**
     * -1 means no type is chosen yet; onItemClick sets it and a tab switch resets it.
     */
    private int billTypeNum = -1;//支出类型

    /**
     * Request code handed to UploadFilePopup; onActivityResult only handles results that carry
     * this code.
     */
    private int image_path = 188;//选择图片的请求码

    /**
     * onAddPicClick passes the remaining slots as maxSelectNum minus selectList.size(), so with an
     * empty list 1 - 0 = 1.
     */
    private int maxSelectNum = 1;//最大选的图片数量

    private TimePickerView pvCustomTime;

    /**
     * The same list instance is given to the image adapter, so entries added in onActivityResult
     * appear in the grid after a refresh.
     */
    private List<ImageMediaBean> selectList = new ArrayList<>();

    private GridImageAdapter adapter;

    /**
     * Set by uploadSucceed and cleared by onItemDeleteClick; commit sends its URL, or an empty
     * string when it is null.
     */
    private ImageBean imageBean;

    /**
     * Set by defaultCar, by carList when a default vehicle is found, or by the car popup; commit
     * stops while it is null.
     */
    private CarInfo carInfo; //默认车辆

    private List<CarInfo> carInfos;

    private PermissionUtil permissionUtil;

    /**
     * Filled from location events; commit falls back to the application's cached location when it
     * is still null.
     */
    private BDLocation bdLocation;

    @Override
    protected boolean registerEventBus() {
        // Returning true registers the screen for events, which onEventBus needs in order to
        // receive location updates.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_add_book;
    }

    @Override
    protected void initView() {
        setCenterText("添加账单");
        permissionUtil = new PermissionUtil();
        // initIndicator creates billTypeAdapter, so it must run before the presenter call whose
        // callback, billTypeByIncomeOrCost, writes into that adapter.
        initIndicator();
        // Builds pvCustomTime, which the tv_time click shows; that click does nothing while the
        // picker is null.
        initCustomTimePicker();
        getPresenter().getBillTypeByIncomeOrCost();
        MobclickAgent.onEvent(getContext(), "AddBookActivity_analysis");
    }



    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(Arrays.asList(titleNames));
        navigatorAdapter.setOnNavigationSelcetCallBack(this);
        commonNavigator.setAdapter(navigatorAdapter);
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        //账单分类数据
        billTypeAdapter = new BillTypeAdapter(this);
        gridview.setAdapter(billTypeAdapter);
        gridview.setOnItemClickListener(this);

        // The answer arrives through defaultCar.
        getPresenter().getDefaultCar();

        // Three-column grid for the picked images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this,this);
        adapter.setOnItemClickListener(this);
        adapter.setOnDeleteClickListener(this);
        adapter.setList(selectList);
        // The adapter limits the grid to maxSelectNum pictures.
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onNavigationSelectListener(int position) {
        incomeCostType = position == 1 ? 0 : 1;
        // The indicator has no pager driving it, so the selected page and a zero scroll offset are
        // pushed to it directly.
        magicIndicator.onPageSelected(position);
        magicIndicator.onPageScrolled(position, 0, 0);
        rl_input.setVisibility(View.GONE);
        // Reloads the grid for the new incomeCostType; the lines below clear the previous tab's
        // input so that none of it is sent under the other type.
        getPresenter().getBillTypeByIncomeOrCost();
        //切换时清空数据
        rl_travel.setVisibility(View.GONE);
        billTime = 0;
        billTypeNum = -1;
        ed_billAmount.setText("");
        ed_remark.setText("");
        tv_time.setText("");
        ll_bill_add.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_select_car, R.id.tv_time, R.id.tv_cancel, R.id.tv_commit})
    public void onClickViewed(View v) {
        // The ids differ, so at most one of these separate checks matches a click.
        if (v.getId() == R.id.tv_select_car) {
            KeyboardUtils.hideKeyboard(ed_billAmount);
            getPresenter().getCarList();
        }
        if (v.getId() == R.id.tv_time) {
            KeyboardUtils.hideKeyboard(ed_billAmount);
            if (pvCustomTime != null) {
                pvCustomTime.show();
            }
        }
        if (v.getId() == R.id.tv_cancel) {
            finish();
        }
        if (v.getId() == R.id.tv_commit) {
            // Commit checks run in order: a car must be set, then checkGpsInfo must pass, and only
            // then is the location read.
            if (carInfo == null){
                ToastUtils.show("请选择车辆");
                return;
            }
            String imageUrl = "";
            if (imageBean != null){
                imageUrl = imageBean.getImageUrl();
            }
            // checkGpsInfo returns true when it has asked for permission or shown a GPS dialog,
            // and the user then has to press commit again.
            if (checkGpsInfo()){
                return;
            }
            // Reached only after checkGpsInfo found a cached application location, so this
            // fallback gives a non-null fix.
            if (bdLocation == null) bdLocation = BaseApplication.i().getLocation();
            // Longitude comes first, e.g. longitude 116.4 and latitude 39.9 give "116.4,39.9".
            String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
            // Amount and remark are passed as the raw text of the fields, and any checking of them
            // is left to the presenter.
            getPresenter().addUserBill(ed_billAmount.getText().toString(),
                    billTime, billTypeNum, incomeCostType, ed_remark.getText().toString(), carInfo.getVehicleId(), location , imageUrl);
        }
    }

    @Override
    public void billTypeByIncomeOrCost(List<BillTypeBean> data) {
        // Clearing first makes the new list replace the old tab's types.
        billTypeAdapter.clearData();
        billTypeAdapter.setData(data);
    }

    @Override
    public void addUserBillSucceed() {
        finish();
        ToastUtils.show("添加成功");
        // Other screens listening for "even_book_change" learn that a bill was added.
        EventBusUtils.sendEvent("even_book_change");
    }

    @Override
    public void defaultCar(CarInfo carInfo) {
        this.carInfo = carInfo;
        tv_select_car.setText(carInfo.getVehicleNo());
    }

    @Override
    public void carList(List<CarInfo> carInfos) {
        // With no cars, isBindCar shows the "set a default car" dialog unless a car is already
        // selected.
        if (carInfos == null || carInfos.size() == 0){
            isBindCar(carInfo);
            return;
        }
        this.carInfos = carInfos;
        // The first car whose getDefaultVehicle() is 1 becomes the selection; if none matches, the
        // earlier carInfo is kept, and the popup opens in both cases.
        for (CarInfo info : carInfos){
            if (info.getDefaultVehicle() == 1){
                this.carInfo = info;
                tv_select_car.setText(info.getVehicleNo());
                break;
            }
        }
        selectCar();
    }

    @Override
    public void uploadSucceed(int billType, ImageBean imageBean) {
        // Stores the uploaded image so that commit can send its URL.
        this.imageBean = imageBean;
    }

    private void selectCar() {
        // A choice made in the popup overrides any default set earlier.
        ValuePopup<CarInfo> popup = new ValuePopup<>(getContext(), "选择车辆", carInfos);
        popup.showAsDropDown(ll_popup);
        popup.setOnPopupSelectCallBack((ValuePopup.onPopupSelectCallBack<CarInfo>) (data, position) -> {
            carInfo = data;
            tv_select_car.setText(data.getVehicleNo());
        });
    }

    //判断是否绑定车辆
    private boolean isBindCar(CarInfo carInfo) {
        if (carInfo != null){
            return true;
        }
        // "Later" closes this screen; "Set" opens the car list route and leaves this screen open.
        AppDialog isBindCarDialog = new AppDialog.Builder(getContext())
                .setContent("当前没有默认车辆，请去设定默认车辆")
                .setLeftButton("以后再说", dialog -> finish())
                .setRightButton("去设定", dialog -> ActivityToActivity.toActivity((Activity) getContext(), "/main/CarListActivity"))
                .create();
        isBindCarDialog.show();
        return false;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A location fix has arrived, so it is stored and any open GPS dialog is closed.
        if (event.getAction() == "even_real_location") {
            bdLocation = (BDLocation) event.getData();
            if (gpsOpenDialog != null) {
                if (gpsOpenDialog.isShowing()) {
                    gpsOpenDialog.dismiss();
                }
            }
            if(gpsWeakDialog != null){
                if (gpsWeakDialog.isShowing()){
                    gpsWeakDialog.dismiss();
                }
            }
        }
    }

    //捕捉item点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Handles clicks in the bill-type grid; position indexes billTypeAdapter.getList().
        ll_bill_add.setVisibility(View.VISIBLE);
        rl_input.setVisibility(View.VISIBLE);
        BillTypeBean billTypeBean = (BillTypeBean) billTypeAdapter.getList().get(position);
        billTypeNum = billTypeBean.getBillType();
        GlideEngine.createGlideEngine().loadGridImage(getContext() ,billTypeBean.getBillTypeImageUrl(),im_billType);
        tv_bilName.setText(billTypeBean.getBillTypeName());
        //打点
        Map<String, String> map = new HashMap<>();
        map.put("typeName", billTypeBean.getBillTypeName());
        MobclickAgent.onEvent(getContext(), "AddBookActivityItem_analysis", map);
        // Types 4 and 5 both open OilFeeActivity with from_type set to that same number, and type
        // 6 opens RoadFeeActivity; all three hide the input rows so the entry is made on the other
        // screen.
        if (billTypeNum == 4) {
            rl_input1.setVisibility(View.GONE);
            rl_input.setVisibility(View.GONE);
            Map<String, Integer> mapSelect = new HashMap<>();
            mapSelect.put("from_type", 4);
            ActivityToActivity.toActivity((Activity) getContext(), "/main/OilFeeActivity", mapSelect);
        } else if (billTypeNum == 5) {
            rl_input1.setVisibility(View.GONE);
            rl_input.setVisibility(View.GONE);
            Map<String, Integer> mapSelect1 = new HashMap<>();
            mapSelect1.put("from_type", 5);
            ActivityToActivity.toActivity((Activity) getContext(), "/main/OilFeeActivity", mapSelect1);
        } else if (billTypeNum == 6) {
            rl_input1.setVisibility(View.GONE);
            rl_input.setVisibility(View.GONE);
            ActivityToActivity.toActivity((Activity) getContext(), "/main/RoadFeeActivity");
        } else {
            // Any other type keeps the entry on this screen, so both input rows are shown.
            rl_input.setVisibility(View.VISIBLE);
            rl_input1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int incomeCostType() {
        // Exposes the current tab through AddBookContract.View.
        return incomeCostType;
    }

    //初始化时间选择器
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so the range runs from 1 January of last year up to today;
        // DateUtils.getMonth() is taken as 1-based, hence the minus one.
        startDate.set(DateUtils.getYear() - 1, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtils.getYear(), DateUtils.getMonth() - 1, DateUtils.getDay());
        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_time.setText(DateUtils.getDateStr(date));//时间显示到界面上
                // The chosen date is both shown and kept as epoch milliseconds for commit.
                billTime = date.getTime();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.account_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = v.findViewById(R.id.tv_finish);
                        final TextView tv_cancel =  v.findViewById(R.id.tv_cancel);

                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's date before the
                                // picker closes; cancel below closes it without changing billTime.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(0xffebebeb)
                .build();
    }

    @Override
    protected AddBookPresenter createPresenter() {
        return new AddBookPresenter();
    }

    @Override
    public void onAddPicClick(int type) {
        // Opens the picker popup at the bottom with the remaining slot count and the request code.
        new UploadFilePopup(getContext(), maxSelectNum - selectList.size(), image_path).showAtLocation(ll_popup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onItemClick(int position, View v) {
        // Preview opens only when at least one image has been picked.
        if (selectList.size() > 0) {
            ActivityToActivity.toImageBrowserPage(getContext(), selectList, position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageMediaBean imageMediaBean = new ImageMediaBean();
        if (requestCode == image_path && resultCode == RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            List<ImageMediaBean> beanList = new ArrayList<>();
            // An empty result is read from the file at AppCache.getImageFile, shrunk and kept as
            // bytes labelled "png"; otherwise each entry contributes its compressed path and MIME
            // type.
            if (images.size() == 0){
                Bitmap smallBitmap = ImageUtils.getSmallBitmap(AppCache.getImageFile(getContext()));
                byte[] bitmapByte = ImageUtils.getBitmapByte(smallBitmap);
                imageMediaBean.setImageBytes(bitmapByte);
                imageMediaBean.setMimeType("png");
                selectList.add(imageMediaBean);
            }else {
                for (LocalMedia media : images) {
                    imageMediaBean.setMimeType(media.getMimeType());
                    imageMediaBean.setPath(media.getCompressPath());
                    beanList.add(imageMediaBean);
                }
                selectList.addAll(beanList);
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
            // The location stays an empty string when no fix has arrived yet.
            String location = "";
            if(bdLocation != null){
                location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
            }
            // The upload result comes back through uploadSucceed.
            getPresenter().uploadImage(billTypeNum, getImageBase64(imageMediaBean), location);
        }
    }

    @Override
    public void onItemDeleteClick(int position) {
        // After a delete, commit sends an empty image URL.
        imageBean = null;
    }

    private AppDialog gpsOpenDialog;
    private AppDialog gpsWeakDialog;

    /**
     * Returns true when commit must stop. The gates are, in order, location permission, the GPS
     * switch and a cached application location; the two dialogs are created once and reused.
     */
    private boolean checkGpsInfo() {
        if (!permissionUtil.isGrantLocation(getContext())) {
            permissionUtil.checkLocationPermissions(getContext());
            return true;
        }
        if (!GpsUtil.isOPen(getContext())) {
            if (gpsOpenDialog == null) {
                gpsOpenDialog = new AppDialog.Builder(getContext())
                        .setContent("检测到您当前手机GPS定位功能暂未开启")
                        .setSingleButton("去开启", dialog -> GpsUtil.openGPS((Activity) getContext())).create();
            }
            gpsOpenDialog.show();
            return true;
        } else {
            if (gpsOpenDialog != null && gpsOpenDialog.isShowing()) {
                gpsOpenDialog.dismiss();
            }
            // With no cached fix, a single location request is made and the user is told to retry;
            // onEventBus also closes this dialog when a location event arrives.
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
                            .setSingleButton("确定", dialog -> {
                            }).create();
                }
                gpsWeakDialog.show();
                return true;
            } else {
                if (gpsWeakDialog != null && gpsWeakDialog.isShowing()) {
                    gpsWeakDialog.dismiss();
                }
                // All three gates passed, so commit may go on.
                return false;
            }
        }
    }

    private String getImageBase64(ImageMediaBean media) {
        String imageBase64 = "";
        // Builds "data:image/<mime>;base64,<data>", so a mime of "png" gives a prefix of
        // "data:image/png;base64,". Stored bytes are used when there is no path, and the file at
        // the path is read otherwise.
        if (TextUtils.isEmpty(media.getPath())) {
            imageBase64 = "data:image/" + media.getMimeType() + ";base64," + Base64Utils.bytesToBase64(media.getImageBytes());
        } else {
            imageBase64 = "data:image/" + media.getMimeType() + ";base64," + Base64Utils.imageToBase64(media.getPath());
        }

        return imageBase64;
    }
}
