/*
 * Loads images through Glide, both as the image engine handed to the picture picker library and as
 * a shared helper called directly elsewhere. One lazily created instance is returned by
 * createGlideEngine. Every load method first calls canLoad and drops the request when the context
 * is null or is an Activity that is finishing or destroyed. The preview load decodes a bitmap and
 * then uses its width and height to choose between the subsampling long-image view and the plain
 * ImageView. It reports the start and end of loading through the optional callback.
 */
package com.evlavio.haodaoda.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 基于 Glide 的图片加载：既是 PictureSelector 的图片引擎，也供项目各处直接调用。
 */
public class GlideEngine implements ImageEngine {

    /**
     * Single shared instance, created on the first call of createGlideEngine.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 已销毁或正在结束的 Activity 不能再发起加载
     */
    private static boolean canLoad(Context context) {
        // A finishing or destroyed Activity gives false, so no Glide load is started on it.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A context that is not an Activity, such as the application context, can load whenever it
        // is not null.
        return context != null;
    }

    /**
     * 原图加载
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图：长图交给 longImageView 以便分块缩放，普通图片放进 imageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (!canLoad(context)) {
            return;
        }
        // Loads as a Bitmap so its pixel size is known before choosing which view shows it.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // super shows the placeholder drawable, and then the callback shows its loading
                // indicator.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load also hides the indicator, so it does not stay on screen.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // The indicator is hidden before the null check, so a null result also ends the
                // loading state.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // MediaUtils.isLongImg decides from width and height alone. Without a
                // longImageView, every image goes to imageView.
                boolean isLongImage = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (isLongImage) {
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    // Double-tap zoom animates over 100 ms.
                    longImageView.setDoubleTapZoomDuration(100);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                    // The cached bitmap is handed over with an initial state of scale 0, center
                    // point (0, 0) and orientation 0.
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    // Hides the long-image view so it does not keep showing an earlier long image.
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * 相册目录封面：小图、居中裁剪、圆角
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // A folder cover is decoded at 180x180, center-cropped, and given an 8 px corner radius;
        // RoundedCorners takes pixels, not dp.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * 列表缩略图：200x200 居中裁剪
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // A grid thumbnail is decoded at a fixed 200x200. loadGridImageLR instead lets Glide size
        // the image to the view.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * 列表缩略图：按控件大小居中裁剪并切 4dp 圆角
     */
    public void loadGridImageLR(@NonNull Context context, String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // The 4 dp radius is converted to px because RoundedCorners takes pixels. Cropping runs
        // first, so the corners fall on the cropped edges.
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(PxUtils.dp2px(4)))
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * 按 GIF 加载网络图片
     */
    public void loadAsGifImage(@NonNull Context context, String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * 按 GIF 加载本地资源
     */
    public void loadAsGifImageForRes(@NonNull Context context, int resId, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // Same as loadAsGifImage, but the source is a resource id instead of a URL.
        Glide.with(context).asGif().load(resId).into(imageView);
    }
}
