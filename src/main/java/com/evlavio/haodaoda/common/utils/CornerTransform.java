/*
 * A Glide bitmap transformation that center-crops to the requested size, then rounds the corners
 * with one radius in pixels, leaving chosen corners square. equals, hashCode and
 * updateDiskCacheKey all combine the radius with the 4-bit corner mask from flags(). Glide
 * therefore treats transforms with the same radius and the same square corners as one cache entry,
 * and different ones as separate entries. Calling setExceptCorner after the transform is handed to
 * Glide also changes its key.
 */
package com.evlavio.haodaoda.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：先居中裁剪到目标尺寸，再把四个角按 radius（px）切成圆角；
 * setExceptCorner 里为 true 的角保持直角。
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * A fixed prefix for the hash and the disk cache key, which keeps these keys apart from those
     * of other transformation classes.
     */
    private static final String ID = "com.evlavio.haodaoda.common.utils.CornerTransform";

    private final float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 为 true 的角不做圆角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // roundedCorners takes the radii as top-left, top-right, bottom-right, bottom-left, so the
        // bottom pair is passed in the reverse of the fields' order.
        return TransformationUtils.roundedCorners(pool, cropped,
                exceptLeftTop ? 0 : radius,
                exceptRightTop ? 0 : radius,
                exceptRightBottom ? 0 : radius,
                exceptLeftBottom ? 0 : radius);
    }

    private int flags() {
        // One bit per square corner: leftTop 1, rightTop 2, leftBottom 4, rightBottom 8. For
        // example, keeping both bottom corners square gives 12.
        return (exceptLeftTop ? 1 : 0) | (exceptRightTop ? 2 : 0) | (exceptLeftBottom ? 4 : 0) | (exceptRightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return other.radius == radius && other.flags() == flags();
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 17 + flags();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // 8 bytes: 4 for the float radius and 4 for the int mask, which fill the buffer exactly.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(flags()).array());
    }
}
