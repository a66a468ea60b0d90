/*
 * Encodes files, bitmaps and byte arrays as single-line Base64 using android.util.Base64 with
 * NO_WRAP. The first two methods first gather their input into a byte array and hand it to
 * bytesToBase64. For null input, each method returns an empty string.
 */
package com.evlavio.haodaoda.common.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片与 Base64 文本的转换（不换行，可直接拼进 data URI）
 */
public class Base64Utils {

    /**
     * 读取图片文件的全部字节并编码；文件读不到时返回空串
     */
    public static String imageToBase64(String path) {
        if (path == null || path.length() == 0) {
            return "";
        }
        File file = new File(path);
        // try-with-resources closes both streams on success and on IOException, which covers the
        // FileNotFoundException for a missing file.
        try (InputStream in = new FileInputStream(file);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // Reads in 8 KB chunks until read returns -1. Only len bytes of each chunk are
            // written, so a short last chunk adds no stale bytes.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return bytesToBase64(out.toByteArray());
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * 位图按 PNG 编码后转 Base64；bitmap 为空时返回空串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, and the quality value of 100 is ignored for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return bytesToBase64(out.toByteArray());
    }

    public static String bytesToBase64(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
