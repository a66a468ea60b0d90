/*
 * Shows a full-screen popup with album, camera and cancel choices. Album and camera taps dismiss
 * the popup first. They then open PictureSelector for one compressed, cropped image, either at
 * once when the permission is already granted or from PermissionUtil's callback after it is
 * requested. The result comes back to the activity under the request code type, which also chooses
 * the crop ratio. The context is cast to Activity, so any other context throws ClassCastException.
 */
package com.evlavio.haodaoda.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;

public class UploadImagePopup extends PopupWindow {

    private View mMenuView;
    private PermissionUtil permissionUtil = new PermissionUtil();
    /**
     * When set, a granted camera tap goes to the host instead of the built-in camera.
     */
    private onSelectCameraClick onSelectCameraClick;

    public void setOnSelectCameraClick(UploadImagePopup.onSelectCameraClick onSelectCameraClick) {
        this.onSelectCameraClick = onSelectCameraClick;
    }

    /**
     * type does double duty: it is the request code for the picker result and it picks the crop
     * ratio.
     */
    public UploadImagePopup(Context mContext, int type) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.common_popup_upload, null);
        TextView tv_album = (TextView) mMenuView.findViewById(R.id.tv_album);
        TextView tv_camera = (TextView) mMenuView.findViewById(R.id.tv_camera);
        TextView tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        tv_album.setOnClickListener(v -> {
            dismiss();
            // The album opens immediately when read and write access is already granted. Otherwise
            // it opens only from the permission callback.
            if (!permissionUtil.isGrantWriteAndRead(mContext)) {
                permissionUtil.checkReadAndWritePermission(mContext, () -> {
                    openAlbum(mContext, type);
                });
            } else {
                openAlbum(mContext, type);
            }
        });
        tv_camera.setOnClickListener(v -> {
            dismiss();
            // Same pattern for the camera. The host callback in openCamera is reached only once
            // camera permission is held.
            if (!permissionUtil.isGrantCamera(mContext)) {
                permissionUtil.checkCameraPermissions(mContext, () -> {
                    openCamera(mContext, type);
                });
            } else {
                openCamera(mContext, type);
            }
        });
        tv_cancel.setOnClickListener(v -> dismiss());
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


    }
    /**
     * Type 1001 crops to 9:16 and every other type crops to 16:9. Min and max select are both 1,
     * so MULTIPLE mode still returns exactly one image, and the in-gallery camera tile is turned
     * off.
     */
    private void openAlbum(Context mContext, int type) {
        if (type == 1001) {
            PictureSelector.create((Activity) mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isEnableCrop(true)
                    .showCropFrame(true)
                    .showCropGrid(false)
                    .isCamera(false)
                    .isDragFrame(true)
                    .withAspectRatio(9, 16)
                    .forResult(type);
        } else {
            PictureSelector.create((Activity) mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .imageSpanCount(4)
                    .isCamera(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isEnableCrop(true)
                    .showCropFrame(true)
                    .showCropGrid(false)
                    .isDragFrame(true)
                    .withAspectRatio(16, 9)
                    .forResult(type);
        }

    }

    /**
     * Uses the same crop ratios as the album. The result arrives under the same request code type.
     * A host that set onSelectCameraClick takes the camera tap itself.
     */
    private void openCamera(Context mContext, int type) {
        // The early return skips PictureSelector entirely, so no result arrives under type for
        // this tap.
        if (onSelectCameraClick != null) {
            onSelectCameraClick.onSelectCameraCallBack();
            return;
        }
        if (type == 1001) {
            PictureSelector.create((Activity) mContext)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .isEnableCrop(true)
                    .showCropFrame(true)
                    .showCropGrid(false)
                    .isDragFrame(true)
                    .withAspectRatio(9, 16)
                    .forResult(type);
        } else {
            PictureSelector.create((Activity) mContext)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .isEnableCrop(true)
                    .showCropFrame(true)
                    .showCropGrid(false)
                    .isDragFrame(true)
                    .withAspectRatio(16, 9)
                    .forResult(type);
        }
    }


    /**
     * Hook that replaces the built-in camera launch. Its only method runs after camera permission
     * is held.
     */
    public interface onSelectCameraClick {
        void onSelectCameraCallBack();
    }
}
