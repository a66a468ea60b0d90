/*
 * Records a fuel or gas fill from two meter photos: tapping either photo row opens an
 * UploadImagePopup whose camera choice starts PhotographActivity for a result, with code 1001 for
 * the im_oil photo and 1002 for the im_mil photo. onActivityResult shows the returned cropped
 * image, encodes it as a base64 data URI and asks the presenter to upload it as type 1 or 2 with
 * the latest location from the event bus. uploadSucceed keeps each returned ImageBean, and once
 * both are held it opens UploadOilFeeActivity with them and from_type, then closes this screen.
 */
package com.evlavio.haodaoda.main.ui.account;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.Base64Utils;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.ImageBean;
import com.evlavio.haodaoda.main.ui.account.mvp.OilFeeContract;
import com.evlavio.haodaoda.main.ui.account.mvp.OilFeePresenter;
import com.evlavio.haodaoda.main.view.UploadImagePopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/main/OilFeeActivity")
public class OilFeeActivity extends BaseActionBarActivity<OilFeePresenter> implements OilFeeContract.View {

    /**
     * Starts at 4 and is overwritten by the "from_type" extra when the opener gives one
     * (ParkingDialog gives none). Only 5 changes the title, to the gas wording.
     */
    private int oilType = 4;
    /**
     * Last location pushed by an "even_real_location" event; it stays null until one arrives, and
     * uploads then send an empty location.
     */
    private BDLocation bdLocation;
    @BindView(R2.id.ll_root)
    LinearLayout ll_root;
    @BindView(R2.id.im_oil)
    ImageView im_oil;
    @BindView(R2.id.im_mil)
    ImageView im_mil;

    /**
     * Upload results for the two photos, filled by uploadSucceed; both must be non-null before the
     * next screen opens.
     */
    private ImageBean oilImageBean;
    private ImageBean milImageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_oilfee;
    }

    @Override
    protected void initView() {
        oilType = getIntent().getIntExtra("from_type", oilType);
        String titleName = "加油记账";
        if (oilType == 5) {
            titleName = "加气记账";
        }
        setCenterText(titleName);
    }

    @OnClick({R2.id.ll_youbiao_photograph, R2.id.ll_biaopan_photograph})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.ll_youbiao_photograph) {
            // The code serves as the popup style and as the request code, and it decides which
            // image view and upload type onActivityResult uses.
            imageSelect(1001);
        }
        if (view.getId() == R.id.ll_biaopan_photograph) {
            imageSelect(1002);
        }
    }

    private void imageSelect(int style) {
        UploadImagePopup imagePopup = new UploadImagePopup(getContext(), style);
        // The camera choice opens PhotographActivity with the same code, so its RESULT_OK reply
        // reaches onActivityResult under 1001 or 1002.
        imagePopup.setOnSelectCameraClick(() -> ActivityToActivity.toActivityForResult(getContext(), PhotographActivity.class, style));
        imagePopup.showAtLocation(ll_root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location is sent as "longitude,latitude": longitude 116.4 and latitude 39.9 give
        // "116.4,39.9". With no location yet, it stays empty.
        String location = "";
        if (bdLocation != null) {
            location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        }
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            String cutVehiclePath = localMedia.get(0).getCutPath();
            im_oil.setImageBitmap(BitmapFactory.decodeFile(cutVehiclePath));
            // The presenter receives the whole image inline as a data URI, with a PNG media type
            // placed before the base64 text.
            String vehiclePath = "data:image/png;base64," + Base64Utils.imageToBase64(cutVehiclePath);
            getPresenter().uploadOilMeter(1, vehiclePath, location);
        }
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            String cutCardPath = localMedia.get(0).getCutPath();
            im_mil.setImageBitmap(BitmapFactory.decodeFile(cutCardPath));
            String cardPath = "data:image/png;base64," + Base64Utils.imageToBase64(cutCardPath);
            getPresenter().uploadOilMeter(2, cardPath, location);
        }
    }

    @Override
    public void uploadSucceed(int type, ImageBean imageBean) {
        // Any type other than 1 is stored as the mil image, so the two results may arrive in
        // either order.
        if (type == 1) {
            oilImageBean = imageBean;
        } else {
            milImageBean = imageBean;
        }
        if (null != oilImageBean && null != milImageBean) {
            // Navigation waits one second on a Handler bound to the calling thread's looper. The
            // map passes both ImageBeans and oilType on, so the next screen keeps the fuel or gas
            // choice.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> mMap = new HashMap<>();
                    mMap.put("oil_image_model", oilImageBean);
                    mMap.put("mil_image_model", milImageBean);
                    mMap.put("from_type", oilType);
                    ActivityToActivity.toActivity(getContext(), UploadOilFeeActivity.class, mMap);
                    finish();
                }
            }, 1000);

        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected OilFeePresenter createPresenter() {
        return new OilFeePresenter();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Only location events are handled here; the event data is cast to BDLocation and replaces
        // any earlier fix.
        if (event.getAction() == "even_real_location") {
            bdLocation = (BDLocation) event.getData();
        }
    }

}
