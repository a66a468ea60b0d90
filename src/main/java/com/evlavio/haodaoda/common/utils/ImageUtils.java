/*
 * Shrinks image files on decode, encodes bitmaps as PNG bytes, and loads images into ImageViews
 * with rounded corners through Glide. getSmallBitmap decodes twice. The first pass reads only the
 * bounds, calculateInSampleSize picks a power-of-two step from them, and the second pass decodes
 * the pixels at that reduced size.
 */
package com.evlavio.haodaoda.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.ByteArrayOutputStream;

/**
 * 图片的缩小、转字节与圆角加载
 */
public class ImageUtils {

    /**
     * 缩小后的最大宽高（px）
     */
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * 按 2 的幂采样读取图片，使宽高都不超过 480x800；路径为空或读不到时返回 null
     */
    public static Bitmap getSmallBitmap(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In this first pass only outWidth and outHeight are filled in and no pixels are
        // allocated, so the null result is expected.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // A file that cannot be read leaves non-positive sizes, so the loop exits at 1 and the
        // second decode returns null.
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Doubles until both sides fit. For a 3000x4000 image, the height 4000 gives 4000, 2000
        // and 1000, all above 800, then 500 at 8. The width gives 3000/8 = 375 ≤ 480, so the
        // result is 8.
        while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 位图按 PNG 编码为字节；bitmap 为空时返回空数组
     */
    public static byte[] getBitmapByte(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect, and the bytes can be larger than a
        // JPEG of the same image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * 加载网络地址或本地路径，居中裁剪并切 radiusDp 的圆角
     */
    public static void loadImageCircleBead(ImageView imageView, String url, int radiusDp) {
        // The radius is given in dp and converted to px. The crop comes before the corners, so
        // rounding applies to the cropped image.
        Glide.with(imageView.getContext())
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(PxUtils.dp2px(radiusDp)))
                .into(imageView);
    }

    /**
     * 同上，来源为位图
     */
    public static void loadImageCircleBead(ImageView imageView, Bitmap bitmap, int radiusDp) {
        Glide.with(imageView.getContext())
                .load(bitmap)
                .transform(new CenterCrop(), new RoundedCorners(PxUtils.dp2px(radiusDp)))
                .into(imageView);
    }
}
