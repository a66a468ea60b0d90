/*
 * Draws a view on top of a given bitmap into one new bitmap, writes it as a JPEG in the app's
 * pictures directory and returns its file Uri. A second method maps a file or content Uri back to
 * a filesystem path. For a file Uri from the first method, getRealFilePath just returns its path.
 */
package com.evlavio.haodaoda.common.utils.screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 截图保存：把地图快照和其上的界面合成一张图存到应用图片目录
 */
public class ImageSaveUtil {

    /**
     * 先画地图快照 bitmap，再把 view 画在上面，合成后存成 JPEG，返回文件 Uri；保存失败时返回 null
     */
    public static Uri loadBitmapFromViewByCanvas(Context context, View view, Bitmap bitmap) {
        // The view's own size wins. The bitmap's size is used only while the view's width or
        // height is still 0. For example, an unmeasured view over a 1080x720 snapshot gives a
        // 1080x720 result.
        int width = view.getWidth() > 0 ? view.getWidth() : (bitmap != null ? bitmap.getWidth() : 0);
        int height = view.getHeight() > 0 ? view.getHeight() : (bitmap != null ? bitmap.getHeight() : 0);
        // Bitmap.createBitmap throws on a zero size. So when there is neither a laid-out view nor
        // a bitmap, the method returns null first.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        view.draw(canvas);

        // getExternalFilesDir returns null when external storage is unavailable. The file then
        // goes to a screenshot folder in internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "screenshot");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each save its own file name.
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        } finally {
            // The merged bitmap is recycled whether or not the write succeeded; the caller only
            // ever gets the file.
            result.recycle();
        }
        return Uri.fromFile(file);
    }

    /**
     * Uri 转文件路径：file 和无 scheme 的直接取路径，content 的从媒体库查 DATA 列
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String data = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                // Only the DATA column of the first row is read. An empty or null cursor, a
                // missing column, or any scheme other than file or content returns null.
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
            }
        }
        return data;
    }
}
