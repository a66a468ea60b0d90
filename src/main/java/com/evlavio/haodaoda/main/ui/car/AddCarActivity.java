/*
 * Activity screen for adding a new truck or editing an existing one, kept in one CarInfo object
 * (carBean) that the form fields and pickers write into. initView builds the option grids and
 * either asks the presenter to load a car by the "car_id" extra or starts from a default CarInfo.
 * The presenter answers through getCarInfoForId, which switches the page into edit mode and fills
 * the views. Clicks open delayed value popups or photo pickers, photos come back through
 * onActivityResult as Base64 data URIs, and Save copies the text fields into carBean before
 * calling the presenter's add or update commit.
 */
package com.evlavio.haodaoda.main.ui.car;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.constants.Constants;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.Base64Utils;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.ImageUtils;
import com.evlavio.haodaoda.common.utils.KeyboardUtils;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;
import com.evlavio.haodaoda.common.widget.TwoPointEditTextView;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.popup.UploadFilePopup;
import com.evlavio.haodaoda.common.widget.popup.ValuePopup;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.ui.car.adapter.CarParamsAdapter;
import com.evlavio.haodaoda.main.ui.car.mvp.AddCarContract;
import com.evlavio.haodaoda.main.ui.car.mvp.AddCarPresenter;
import com.evlavio.haodaoda.main.ui.use.UseRecordActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wang.relish.widget.vehicleedittext.VehicleEditText;

@Route(path = "/main/AddCarActivity")
public class AddCarActivity extends BaseFullScreenActivity<AddCarPresenter> implements AddCarContract.View {


    @BindView(R2.id.tv_actionbar_center)
    TextView tv_actionbar_center;
    @BindView(R2.id.tv_actionbar_right)
    TextView tv_actionbar_right;
    @BindView(R2.id.rl_rootView)
    RelativeLayout rl_rootView;
    @BindView(R2.id.view_car_code)
    VehicleEditText view_car_code;
    @BindView(R2.id.tv_car_style)
    TextView tv_car_style;
    @BindView(R2.id.tv_car_numb_color)
    TextView tv_car_numb_color;
    @BindView(R2.id.tv_car_use)
    TextView tv_car_use;
    @BindView(R2.id.tv_car_axis)
    TextView tv_car_axis;
    @BindView(R2.id.tv_car_fuel)
    TextView tv_car_fuel;
    private final String defaultBrand = "其他";
    private final String defaultVehicleClassification = "平板";
    private final String defaultVehicleLength = "17.5";
    @BindView(R2.id.ed_car_loads)
    TwoPointEditTextView ed_car_loads;
    @BindView(R2.id.ed_car_weight)
    TwoPointEditTextView ed_car_weight;
    @BindView(R2.id.im_car_classification)
    ImageView im_car_classification;
    @BindView(R2.id.tv_car_discharge)
    TextView tv_car_discharge;
    /**
     * The car being edited; it stays null while a load by id is pending, so every grid listener
     * and the delayed popup block return early until getCarInfoForId sets it.
     */
    private CarInfo carBean;
    @BindView(R2.id.gv_car_brand)
    NoScrollGridView gv_car_brand;
    @BindView(R2.id.gv_car_classification)
    NoScrollGridView gv_car_classification;
    @BindView(R2.id.gv_car_length)
    NoScrollGridView gv_car_length;
    private CarParamsAdapter carBrandAdapter;
    private CarParamsAdapter carClassificationAdapter;
    private CarParamsAdapter carLengthAdapter;
    @BindView(R2.id.ed_car_height)
    TwoPointEditTextView ed_car_height;
    @BindView(R2.id.ed_car_width)
    TwoPointEditTextView ed_car_width;
    @BindView(R2.id.ll_car_certificate)
    LinearLayout ll_car_certificate;
    @BindView(R2.id.im_carLicenseFront)
    ImageView im_carLicenseFront;
    @BindView(R2.id.im_carLicenseBack)
    ImageView im_carLicenseBack;
    /**
     * Data URI strings ("data:image/...;base64,...") built in onActivityResult and copied into
     * carBean's licence fields on Save.
     */
    private String carLicenseFrontBase64;
    private String carLicenseBackBase64;
    @BindView(R2.id.ed_car_oil)
    TwoPointEditTextView ed_car_oil;
    /**
     * Set only by getCarInfoForId when a car was loaded; it chooses updateCarCommit over
     * addCarCommit and locks the plate colour picker.
     */
    private boolean isUpdate;
    @BindView(R2.id.ed_car_input_length)
    TwoPointEditTextView ed_car_input_length;
    /**
     * Label lists built from the constant arrays; classifications is also searched with indexOf so
     * that a label's position can pick its image from VEHICLE_CLASSIFICATION_IMAGE.
     */
    List<String> brands = Arrays.asList(Constants.CarParam.VEHICLE_BRAND);
    List<String> classifications = Arrays.asList(Constants.CarParam.VEHICLE_CLASSIFICATION);


    @SuppressWarnings("all")
    @Override
    protected void initView() {
        // The layout is set and ButterKnife bound before any view is touched, so initPageConfig
        // and the title calls must stay after bind.
        super.initView();
        setContentView(R.layout.main_activity_addcar);
        ButterKnife.bind(this);
        tv_actionbar_center.setText("添加车辆");
        tv_actionbar_right.setVisibility(View.INVISIBLE);
        // Grids and adapters are built before the load request, because bindViewToData, run from
        // the presenter callback, selects items in these adapters.
        initPageConfig();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String car_id = bundle.getString("car_id");
            if (!TextUtils.isEmpty(car_id)) {
                // Loading is asynchronous; carBean stays null until the presenter calls
                // getCarInfoForId.
                getPresenter().getCarInfoForId(car_id);
            } else {
                // An empty "car_id" and a missing extras bundle both give a new car with the same
                // default brand, classification and length that the grids preselect.
                carBean = new CarInfo();
                carBean.setBrand("其他");
                carBean.setVehicleClassification("平板");
                carBean.setVehicleLength("17.5");
            }
        } else {
            carBean = new CarInfo();
            carBean.setBrand("其他");
            carBean.setVehicleClassification("平板");
            carBean.setVehicleLength("17.5");
        }


    }


    private void initPageConfig() {
        //品牌
        carBrandAdapter = new CarParamsAdapter(getContext());
        carBrandAdapter.setData(brands);
        carBrandAdapter.setDefaultIndex("其他");
        gv_car_brand.setAdapter(carBrandAdapter);
        // Selecting a brand tile writes the label at that position into carBean and moves the
        // highlight to it.
        gv_car_brand.setOnItemClickListener((parent, view, position, id) -> {
            if (carBean == null) return;
            carBean.setBrand(carBrandAdapter.getList().get(position));
            carBrandAdapter.setDefaultIndex(position);
        });
        //车辆分类
        im_car_classification.setImageResource(Constants.CarParam.VEHICLE_CLASSIFICATION_IMAGE[classifications.indexOf("平板")]);
        carClassificationAdapter = new CarParamsAdapter(getContext());
        carClassificationAdapter.setData(classifications);
        carClassificationAdapter.setDefaultIndex("平板");
        gv_car_classification.setAdapter(carClassificationAdapter);
        gv_car_classification.setOnItemClickListener((parent, view, position, id) -> {
            if (carBean == null) return;
            carBean.setVehicleClassification(carClassificationAdapter.getList().get(position));
            // The image array is indexed by the clicked position, so VEHICLE_CLASSIFICATION_IMAGE
            // must keep the same order as VEHICLE_CLASSIFICATION.
            im_car_classification.setImageResource(Constants.CarParam.VEHICLE_CLASSIFICATION_IMAGE[position]);
            carClassificationAdapter.setDefaultIndex(position);
        });
        //车辆长度
        carLengthAdapter = new CarParamsAdapter(getContext());
        carLengthAdapter.setData(Arrays.asList(Constants.CarParam.VEHICLE_LENGTH));
        carLengthAdapter.setDefaultIndex("17.5");
        gv_car_length.setAdapter(carLengthAdapter);
        gv_car_length.setOnItemClickListener((parent, view, position, id) -> {
            if (carBean == null) return;
            // Clearing the custom length fires onTextChanged, which blanks carBean's length; the
            // preset is written next, so this order keeps it. Swapping the two lines would save an
            // empty length.
            ed_car_input_length.setText("");
            carBean.setVehicleLength(carLengthAdapter.getList().get(position));
            carLengthAdapter.setDefaultIndex(position);
        });
        ed_car_input_length.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any edit, clearing included, blanks carBean's length; the typed value is only read
            // back on Save. Non-empty text also sets the grid selection to -1, so a preset tile
            // and a custom value are never both highlighted.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (carBean != null) carBean.setVehicleLength("");
                if (!TextUtils.isEmpty(s)) {
                    //输入框输入数字时，清空grid选中效果
                    carLengthAdapter.setDefaultIndex(-1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Copies a loaded car into the form. It assumes the adapters exist, which initView guarantees
     * by running initPageConfig first.
     */
    @SuppressWarnings("all")
    private void bindViewToData() {
        view_car_code.setText(carBean.getVehicleNo());
        tv_car_style.setText(carBean.getVehicleType());
        tv_car_numb_color.setText(carBean.getPlateColor());
        tv_car_use.setText(carBean.getVehicleUsage());

//        初始化宽高类型
        ed_car_width.setText(carBean.getVehicleWidth());
        ed_car_height.setText(carBean.getVehicleHeight());
        tv_car_axis.setText(carBean.getAxes());
        tv_car_fuel.setText(carBean.getPowerTypeName());
        tv_car_discharge.setText(carBean.getEmissionStandard());
        ed_car_weight.setText(carBean.getTotalWeight());
        ed_car_loads.setText(carBean.getApproveWeight());
        ed_car_oil.setText("");
        // Custom fuel consumption is shown only when it is non-empty and parses above zero, so a
        // stored "0" leaves the field blank.
        if (!TextUtils.isEmpty(carBean.getCustomFuelConsumption()) && Double.parseDouble(carBean.getCustomFuelConsumption()) > 0) {
            ed_car_oil.setText(carBean.getCustomFuelConsumption());
        }

//        车证照片
        if (!TextUtils.isEmpty(carBean.getDrivingLicenceFront())) {
            // Licence photos are loaded from the stored values with a corner radius of 4; an empty
            // value leaves the placeholder image.
            ImageUtils.loadImageCircleBead(im_carLicenseFront, carBean.getDrivingLicenceFront(), 4);
        }
        if (!TextUtils.isEmpty(carBean.getDrivingLicenceBack())) {
            ImageUtils.loadImageCircleBead(im_carLicenseBack, carBean.getDrivingLicenceBack(), 4);
        }


        // An empty brand or classification falls back to the defaults and is written back into
        // carBean, so Save sends them too.
        if (TextUtils.isEmpty(carBean.getBrand())) {
            carBean.setBrand("其他");
        }
        carBrandAdapter.setDefaultIndex(carBean.getBrand());
        if (TextUtils.isEmpty(carBean.getVehicleClassification())) {
            carBean.setVehicleClassification("平板");
        }
        carClassificationAdapter.setDefaultIndex(carBean.getVehicleClassification());
        int i = classifications.indexOf(carBean.getVehicleClassification());
        // The image is chosen by the classification's position in the list; for example, the
        // default label maps to its index in VEHICLE_CLASSIFICATION.
        im_car_classification.setImageResource(Constants.CarParam.VEHICLE_CLASSIFICATION_IMAGE[i]);

        // setDefaultIndex returns false when the length is not a preset tile. The value then goes
        // into the custom field, whose watcher blanks carBean's length, and Save restores it from
        // that text.
        if (!carLengthAdapter.setDefaultIndex(carBean.getVehicleLength())) {
            ed_car_input_length.setText(carBean.getVehicleLength());
        }


    }

    @OnClick({R2.id.tv_actionbar_right
            , R2.id.tv_save
            , R2.id.view_car_code
            , R2.id.tv_car_style
            , R2.id.tv_car_numb_color
            , R2.id.tv_car_use
            , R2.id.tv_car_axis
            , R2.id.tv_car_fuel
            , R2.id.tv_car_discharge
            , R2.id.ll_actionbar_left
            , R2.id.im_carLicenseFront
            , R2.id.im_carLicenseBack})
    public void onClickViewed(View view) {
        // Each click first removes focus from the plate field and hides the keyboard, so the plate
        // keyboard and a popup are not open together; only a click on the plate field gives focus
        // back.
        view_car_code.setFocusable(false);
        KeyboardUtils.hideKeyboard(rl_rootView);
        if (view.getId() == R.id.view_car_code) {
            view_car_code.setFocusable(true);
            view_car_code.setFocusableInTouchMode(true);
            view_car_code.requestFocus();
            view_car_code.findFocus();
        }
        //延迟100ms后弹出选择框
        new Handler().postDelayed(() -> {
            // Popups open 100 ms later, after the keyboard has closed. The null check covers a
            // click made while a car load is still pending.
            if (carBean == null) return;

            if (view.getId() == R.id.tv_car_style) {
                ValuePopup typePop = new ValuePopup<>(getContext(), "请选择货车类型", Arrays.asList(Constants.CarParam.VEHICLE_TYPE));
                typePop.showAsDropDown(rl_rootView);
                // Each picker writes its choice to both the label and carBean, so Save needs no
                // second read of these labels.
                typePop.setOnPopupSelectCallBack((ValuePopup.onPopupSelectCallBack<String>) (val, pos) -> {
                    tv_car_style.setText(val);
                    carBean.setVehicleType(val);
                });
            }
            /**
             * 判断是否为编辑车辆
             * */
            if (view.getId() == R.id.tv_car_numb_color) {
                // In edit mode the plate colour cannot be changed; the label is also disabled by
                // getCarInfoForId.
                if (isUpdate) return;
                ValuePopup colorPop = new ValuePopup<>(getContext(), "请选择车牌颜色", Arrays.asList(Constants.CarParam.PLAT_COLOR));
                colorPop.showAsDropDown(rl_rootView);
                colorPop.setOnPopupSelectCallBack((ValuePopup.onPopupSelectCallBack<String>) (val, pos) -> {
                    tv_car_numb_color.setText(val);
                    carBean.setPlateColor(val);
                });
            }

            if (view.getId() == R.id.tv_car_use) {
                ValuePopup usePop = new ValuePopup<>(getContext(), "请选择货车用途", Arrays.asList(Constants.CarParam.VEHICLE_USE));
                usePop.showAsDropDown(rl_rootView);
                usePop.setOnPopupSelectCallBack((ValuePopup.onPopupSelectCallBack<String>) (val, pos) -> {
                    tv_car_use.setText(val);
                    carBean.setVehicleUsage(val);
                });
            }

            if (view.getId() == R.id.tv_car_axis) {
                ValuePopup axisPop = new ValuePopup<>(getContext(), "请选择货车轴数", Arrays.asList(Constants.CarParam.VEHICLE_AXES));
                // The axle and fuel pickers open anchored at the bottom centre of the root layout,
                // while the other pickers drop down from it.
                axisPop.showAtLocation(rl_rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                axisPop.setOnPopupSelectCallBack((ValuePopup.onPopupSelectCallBack<String>) (val, pos) -> {
                    tv_car_axis.setText(val);
                    carBean.setAxes(val);
                });
            }

            if (view.getId() == R.id.tv_car_fuel) {
                ValuePopup fuelPop = new ValuePopup<>(getContext(), "请选择能耗类型", Arrays.asList(Constants.CarParam.VEHICLE_FUEL));
                fuelPop.showAtLocation(rl_rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                fuelPop.setOnPopupSelectCallBack((ValuePopup.onPopupSelectCallBack<String>) (val, pos) -> {
                    tv_car_fuel.setText(val);
                    carBean.setPowerTypeName(val);
                });
            }

            if (view.getId() == R.id.tv_car_discharge) {
                ValuePopup dischargePop = new ValuePopup<>(getContext(), "请选择排放标准", Arrays.asList(Constants.CarParam.VEHICLE_STANDARD));
                dischargePop.showAsDropDown(rl_rootView);
                dischargePop.setOnPopupSelectCallBack((ValuePopup.onPopupSelectCallBack<String>) (val, pos) -> {
                    tv_car_discharge.setText(val);
                    carBean.setEmissionStandard(val);

                });
            }
        }, 100);

        if (view.getId() == R.id.im_carLicenseFront) {
            // 1001 and 1002 are the request codes that onActivityResult uses to tell the front
            // licence photo from the back one.
            checkPermissions(1001);
        }
        if (view.getId() == R.id.im_carLicenseBack) {
            checkPermissions(1002);
        }

        if (view.getId() == R.id.ll_actionbar_left) {
            finish();
        }
        // This action is only visible in edit mode; it opens the usage record screen with the
        // current car under the key "car_model".
        if (view.getId() == R.id.tv_actionbar_right) {
            Map<String, Object> params = new HashMap<>();
            params.put("car_model", this.carBean);
            ActivityToActivity.toActivity(getContext(), UseRecordActivity.class, params);
        }
        if (view.getId() == R.id.tv_save) {
            if (carBean == null) return;
            // A non-empty custom length overrides the grid choice; an empty field keeps whatever
            // the grid set.
            String carLengthValue = ed_car_input_length.getText().toString();
            if (!TextUtils.isEmpty(carLengthValue)) {
                carBean.setVehicleLength(carLengthValue);
            }
            // Text fields are read only here, at Save, while picker values were already written
            // when chosen.
            carBean.setApproveWeight(ed_car_loads.getText().toString());
            carBean.setTotalWeight(ed_car_weight.getText().toString());
            carBean.setVehicleNo(view_car_code.getText().toString());

            carBean.setVehicleWidth(ed_car_width.getText().toString());
            carBean.setVehicleHeight(ed_car_height.getText().toString());
            carBean.setCustomFuelConsumption(ed_car_oil.getText().toString());

            // The licence fields take the Base64 strings built from photos picked on this screen.
            carBean.setDrivingLicenceFront(this.carLicenseFrontBase64);
            carBean.setDrivingLicenceBack(this.carLicenseBackBase64);
            if (isUpdate) {
                getPresenter().updateCarCommit(carBean);
            } else {
                getPresenter().addCarCommit(carBean);
            }
        }
    }


    @Override
    public void onError(Object requestCode, String errMsg) {
        super.onError(requestCode, errMsg);
        // After the base class handles the error, the server message is shown in a single-button
        // dialog.
        new AppDialog.Builder(getContext()).setContent(errMsg).setSingleButton("确定").create().show();
    }

    @Override
    public void addCarSucceed() {

        // The event tells other screens that the car list changed; RESULT_OK lets a caller that
        // started this screen for a result refresh.
        EventBusUtils.sendEvent("even_add_update_car");
        setResult(RESULT_OK);
        finish();
    }


    /**
     * 获取到车辆信息后，carBean不为null表示编辑车辆，展示返回的车辆信息，车牌颜色、车辆代码、能耗类型不可编辑；
     * 为null时使用默认车辆信息
     * */


    @Override
    public void getCarInfoForId(CarInfo carBean) {
        // In edit mode the plate number, fuel type and plate colour are disabled and greyed out
        // before bindViewToData fills the values, and the licence photo section is shown.
        this.carBean = carBean;
        if (this.carBean != null) {
            isUpdate = true;
            tv_actionbar_center.setText("编辑车辆");
            tv_actionbar_right.setVisibility(View.VISIBLE);
            //车牌颜色、车辆代码、车身能耗类型不可编辑
            view_car_code.setEnabled(false);
            tv_car_fuel.setEnabled(false);
            tv_car_numb_color.setEnabled(false);
            view_car_code.setTextColor(Color.parseColor("#999999"));
            tv_car_fuel.setTextColor(Color.parseColor("#999999"));
            tv_car_numb_color.setTextColor(Color.parseColor("#999999"));
            bindViewToData();

            tv_actionbar_right.setVisibility(View.VISIBLE);
            ll_car_certificate.setVisibility(View.VISIBLE);
        } else {
            this.carBean = new CarInfo();
            this.carBean.setBrand("其他");
            this.carBean.setVehicleClassification("平板");
            this.carBean.setVehicleLength("17.5");
        }


    }

    private void checkPermissions(int requestCode) {
        // Goes straight to the picker, with no permission check in between.
        imageSelect(requestCode);

    }

    //选择图片
    private void imageSelect(int requestCode) {
        // The request code is passed to the upload popup so that the result comes back to
        // onActivityResult under the same code.
        new UploadFilePopup(getContext(), 1, requestCode).showAtLocation(rl_rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The branches for 1001 and 1002 are the same except for the target field and image
            // view. Any other code, or a result that is not RESULT_OK, is ignored.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            /**
             * 没有本地图片，表示为使用的摄像头所拍摄的图片，需要特殊处理
             * */
            if (selectList.size() == 0) {
                // An empty selection means a camera shot. The shot is read from AppCache's image
                // file, scaled down, shown, and encoded with a fixed png type, giving a string
                // that starts with "data:image/png;base64,".
                Bitmap smallBitmap = ImageUtils.getSmallBitmap(AppCache.getImageFile(getContext()));
                this.carLicenseFrontBase64 = "data:image/" + "png" + ";base64," + Base64Utils.bitmapToBase64(smallBitmap);
                ImageUtils.loadImageCircleBead(im_carLicenseFront, smallBitmap, 4);
            } else {
                ImageUtils.loadImageCircleBead(im_carLicenseFront, selectList.get(0).getCompressPath(), 4);
                // A gallery pick uses the first item's compressed file for both the preview and
                // the Base64 body, with the item's MIME type placed after "data:image/".
                this.carLicenseFrontBase64 = "data:" + "image/" + selectList.get(0).getMimeType() + ";base64," + Base64Utils.imageToBase64(selectList.get(0).getCompressPath());
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (selectList.size() == 0) {
                Bitmap smallBitmap = ImageUtils.getSmallBitmap(AppCache.getImageFile(getContext()));

                // Camera path for the back photo: same scaling and png data URI as the front.
                this.carLicenseBackBase64 = "data:image/" + "png" + ";base64," + Base64Utils.bitmapToBase64(smallBitmap);
                ImageUtils.loadImageCircleBead(im_carLicenseBack, smallBitmap, 4);
            } else {
                ImageUtils.loadImageCircleBead(im_carLicenseBack, selectList.get(0).getCompressPath(), 4);
                // Gallery path for the back photo: same compressed-file encoding as the front.
                this.carLicenseBackBase64 = "data:" + "image/" + selectList.get(0).getMimeType() + ";base64," + Base64Utils.imageToBase64(selectList.get(0).getCompressPath());
            }
        }
    }

    @Override
    protected AddCarPresenter createPresenter() {
        // The base activity calls this to create the presenter that getPresenter returns.
        return new AddCarPresenter();
    }
}
