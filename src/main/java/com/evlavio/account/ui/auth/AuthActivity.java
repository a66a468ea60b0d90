/*
 * Lets the user submit images of an ID card front and a driving licence front and back for
 * verification. initView asks the presenter for images already on file, and these come back to
 * userDrivingAuth as previews. Tapping a tile opens an upload popup under request code 1001, 1002
 * or 1003. onActivityResult turns the returned image into a base64 data URI, keeps it in the
 * matching field and previews it. The submit button passes the three fields to the presenter, and
 * on success addAuthSucceed sends an account update event and closes the screen.
 */
package com.evlavio.account.ui.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.auth.mvp.AuthContract;
import com.evlavio.account.ui.auth.mvp.AuthPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.UserInfo;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.Base64Utils;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.ImageUtils;
import com.evlavio.haodaoda.common.widget.popup.UploadFilePopup;

import java.util.List;

/**
 * 身份认证
 */
@Route(path = "/account/AuthActivity")
public class AuthActivity extends BaseActionBarActivity<AuthPresenter> implements AuthContract.View {

    /**
     * Anchor view that the image source popup is shown against.
     */
    @BindView(R2.id.rl_popup)
    RelativeLayout rl_popup;
    @BindView(R2.id.im_bg_idCardFront)
    ImageView im_bg_idCardFront;
    @BindView(R2.id.im_bg_driverLicenseFront)
    ImageView im_bg_driverLicenseFront;
    @BindView(R2.id.im_bg_driverLicenseBack)
    ImageView im_bg_driverLicenseBack;

    //身份证正面
    private String idCardBase64;
    //驾照正面照
    private String driverLicenseFrontBase64;
    //驾照反面照
    private String driverLicenseBackBase64;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_auth;
    }

    @Override
    protected void initView() {
        setCenterText("身份认证");
        // The reply arrives asynchronously in userDrivingAuth.
        getPresenter().getUserDrivingAuth();
    }

    /**
     * Each tile starts image selection under its own request code, and the submit button hands
     * over the three current base64 strings, which may still be null. The presenter rejects any
     * string that is empty. A view has a single id, so at most one branch runs.
     */
    @OnClick({R2.id.im_idCardFront, R2.id.im_driverLicenseFront, R2.id.im_driverLicenseBack, R2.id.tv_account_auth})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.im_idCardFront)//身份证正面照
            checkPermissions(1001);
        if (view.getId() == R.id.im_driverLicenseFront)//驾驶证正面照
            checkPermissions(1002);
        if (view.getId() == R.id.im_driverLicenseBack)//驾驶证反面照
            checkPermissions(1003);
        if (view.getId() == R.id.tv_account_auth){
            getPresenter().addAuth(idCardBase64, driverLicenseFrontBase64, driverLicenseBackBase64);
        }
    }

    @Override
    protected AuthPresenter createPresenter() {
        return new AuthPresenter();
    }

    @Override
    public void userDrivingAuth(UserInfo bean) {
        // A null bean, which the presenter sends for an empty reply, leaves the placeholders
        // unchanged. The URLs only fill the previews and do not set the base64 fields, so
        // submitting still requires all three images to be picked here.
        if (bean != null) {
            //身份证正面照
            ImageUtils.loadImageCircleBead(im_bg_idCardFront, bean.getIdCardImageFrontUrl(), 4);
            //驾照正面照
            ImageUtils.loadImageCircleBead(im_bg_driverLicenseFront, bean.getDrivingLicenseImageFrontUrl(), 4);
            //驾照反面照
            ImageUtils.loadImageCircleBead(im_bg_driverLicenseBack, bean.getDrivingLicenseImageBackUrl(), 4);
        }
    }

    @Override
    public void addAuthSucceed() {
        //认证成功，发送账户更新事件
        EventBusUtils.sendEvent("even_update_account");
        finish();
    }


    //<------------------------------------------------  选择图片  ------------------------------------------------------>

    /**
     * 直接弹出图片选择
     */
    private void checkPermissions(int requestCode) {
        imageSelect(requestCode);
    }

    /**
     * 弹出图片选择弹窗
     */
    private void imageSelect(int requestCode) {
        // onActivityResult later matches this same request code to decide which field and preview
        // receive the image.
        UploadFilePopup popup = new UploadFilePopup(getContext(), 1, requestCode);
        // Shown at the bottom, centred horizontally, with no offset.
        popup.showAtLocation(rl_popup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }



    /**
     * The three codes run identical steps, each on its own field and preview. Any other code, or a
     * result other than RESULT_OK, changes nothing. The base class is called first so that it
     * still sees every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取证件图片
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection is handled as the camera case. The cached image file is shrunk,
            // encoded as base64 behind a fixed PNG data URI header and shown, and the return skips
            // the gallery steps.
            if(selectList.size() == 0){
                //拍照
                Bitmap bitmap = ImageUtils.getSmallBitmap(AppCache.getImageFile(getContext()));
                idCardBase64 = "data:image/png;base64," + Base64Utils.bitmapToBase64(bitmap);
                ImageUtils.loadImageCircleBead(im_bg_idCardFront, bitmap, 4);
                return;
            }
            // In the gallery case only the first selected item is used, read from its compressed
            // path, and its MIME type goes into the header.
            ImageUtils.loadImageCircleBead(im_bg_idCardFront,selectList.get(0).getCompressPath(),4);
            idCardBase64 = "data:image/" + selectList.get(0).getMimeType() + ";base64," +
                    Base64Utils.imageToBase64(selectList.get(0).getCompressPath());
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList.size() == 0){
                //拍照
                Bitmap bitmap = ImageUtils.getSmallBitmap(AppCache.getImageFile(getContext()));
                driverLicenseFrontBase64 = "data:image/png;base64," + Base64Utils.bitmapToBase64(bitmap);
                ImageUtils.loadImageCircleBead(im_bg_driverLicenseFront, bitmap, 4);
                return;
            }
            ImageUtils.loadImageCircleBead(im_bg_driverLicenseFront,selectList.get(0).getCompressPath(),4);
            driverLicenseFrontBase64 = "data:image/" + selectList.get(0).getMimeType() + ";base64," +
                    Base64Utils.imageToBase64(selectList.get(0).getCompressPath());
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList.size() == 0){
                //拍照
                Bitmap bitmap = ImageUtils.getSmallBitmap(AppCache.getImageFile(getContext()));
                driverLicenseBackBase64 = "data:image/png;base64," + Base64Utils.bitmapToBase64(bitmap);
                ImageUtils.loadImageCircleBead(im_bg_driverLicenseBack, bitmap, 4);
                return;
            }
            ImageUtils.loadImageCircleBead(im_bg_driverLicenseBack,selectList.get(0).getCompressPath(),4);
            driverLicenseBackBase64 = "data:image/" + selectList.get(0).getMimeType() + ";base64," +
                    Base64Utils.imageToBase64(selectList.get(0).getCompressPath());
        }
    }


}
