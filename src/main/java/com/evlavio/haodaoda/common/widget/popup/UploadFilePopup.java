/*
 * The constructor inflates the menu and wires its three rows; every row first closes the popup.
 * The album and camera rows then check their permission through the shared PermissionUtil and
 * either act at once or pass the action as the callback of the permission request. Both actions
 * cast the context to Activity and start an activity for result with the caller's requestCode. The
 * popup covers the whole screen with a semi-transparent background and the bottom animation style.
 */
package com.evlavio.haodaoda.common.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

/**
 * 底部的图片来源弹窗（拍照 / 从相册选择），结果以 requestCode 回到宿主 Activity 的 onActivityResult。
 * 相册走 PictureSelector，结果里带所选图片；拍照用系统相机拍到本弹窗建的文件里，
 * 文件路径存进 AppCache.setImageFile，结果里没有图片，宿主据此从 AppCache.getImageFile 读取。
 */
public class UploadFilePopup extends PopupWindow {

    /**
     * One PermissionUtil per popup serves both the album and the camera checks.
     */
    private final PermissionUtil permissionUtil = new PermissionUtil();

    /**
     * context 必须是 Activity；maxSelectNum 为相册最多可选张数
     */
    public UploadFilePopup(Context context, int maxSelectNum, int requestCode) {
        super(context);
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.common_popup_upload, null);
        TextView tv_album = mMenuView.findViewById(R.id.tv_album);
        TextView tv_camera = mMenuView.findViewById(R.id.tv_camera);
        TextView tv_cancel = mMenuView.findViewById(R.id.tv_cancel);
        tv_album.setOnClickListener(v -> {
            dismiss();
            // Without read and write access, opening the album is handed to
            // checkReadAndWritePermission as its callback rather than run here.
            if (!permissionUtil.isGrantWriteAndRead(context)) {
                permissionUtil.checkReadAndWritePermission(context, () -> openAlbum(context, maxSelectNum, requestCode));
            } else {
                openAlbum(context, maxSelectNum, requestCode);
            }
        });
        tv_camera.setOnClickListener(v -> {
            dismiss();
            if (!permissionUtil.isGrantCamera(context)) {
                permissionUtil.checkCameraPermissions(context, () -> openCamera(context, requestCode));
            } else {
                openCamera(context, requestCode);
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
     * 相册多选，压缩后返回，列表里不放拍照入口
     */
    private void openAlbum(Context context, int maxSelectNum, int requestCode) {
        // The cast means the context must be an Activity; forResult sends the chosen, compressed
        // images to that Activity's onActivityResult under requestCode. At least one image must be
        // picked.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .isCompress(true)
                .forResult(requestCode);
    }

    /**
     * 系统相机拍到应用图片目录下的新文件，路径先存进 AppCache
     */
    private void openCamera(Context context, int requestCode) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the picture
        // then goes to a camera folder under internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "camera");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The current time in milliseconds gives each shot its own file name.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The path is stored before the camera starts because the capture result carries no image,
        // and the host reads the path back from AppCache.
        AppCache.setImageFile(context, file.getAbsolutePath());
        // The authority is the package name plus .luckProvider; FileProvider throws unless a
        // provider with that authority has a path covering this folder.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".luckProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These flags let the camera app write the picture through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
