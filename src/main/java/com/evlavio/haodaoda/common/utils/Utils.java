/*
 * Gives the app version name through the application instance. It also copies a style file from
 * assets to private storage so it can be passed on as a file path.
 */
package com.evlavio.haodaoda.common.utils;

import android.content.Context;

import com.evlavio.haodaoda.common.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 通用工具
 */
public class Utils {

    /**
     * 个性化地图样式文件在 assets 里的目录
     */
    private static final String CUSTOM_STYLE_DIR = "customConfigdir/";

    /**
     * 当前应用的版本名
     */
    public static String getVersionName() {
        return SystemUtils.getVersionName(BaseApplication.i());
    }

    /**
     * 把 assets/customConfigdir/ 下的地图样式文件拷到应用私有目录，返回拷贝后的路径；
     * assets 里没有该文件时返回 null
     */
    public static String getCustomStyleFilePath(Context context, String customStyleFileName) {
        // The copy keeps the same name under getFilesDir(). Opening the FileOutputStream truncates
        // it, so each call rewrites any earlier copy.
        File target = new File(context.getFilesDir(), customStyleFileName);
        // The streams are opened in order, so a missing asset throws before the output file is
        // opened. Try-with-resources closes both streams.
        try (InputStream in = context.getAssets().open(CUSTOM_STYLE_DIR + customStyleFileName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // A read or write error during the copy also returns null.
            return null;
        }
        return target.getAbsolutePath();
    }
}
