/*
 * Static helpers for the speech-synthesis resources: they create the resource directory under
 * app-specific external storage, copy asset files out to disk, check whether a file is readable
 * and read a raw resource as text. createTmpDir uses makeDir for both its first path and its
 * fallback path. The methods share no state and can be called in any order.
 */
package com.evlavio.haodaoda.common.map.tts.bd.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {


    /*
     * 创建合成资源所用的目录，创建失败时改用应用外部目录
     */
    public static String createTmpDir(Context context) {
        // The first path tried is <external files dir>//hdd/bdTTS; the doubled slash does no harm
        // because java.io.File collapses repeated separators.
        String sampleDir = context.getExternalFilesDir(null) + "//" + "hdd" + "/bdTTS";
        if (!FileUtil.makeDir(sampleDir)) {
            // The fallback asks the platform for an external files subdirectory named /hdd/bdTTS.
            // That call returns null when external storage is unavailable, which leads to the
            // exception below with null in its message.
            File extDir = context.getExternalFilesDir("/hdd/bdTTS");
            sampleDir = extDir != null ? extDir.getAbsolutePath() : null;
            if (null != sampleDir && FileUtil.makeDir(sampleDir)) {

            } else {
                throw new RuntimeException("create model resources dir failed :" + sampleDir);
            }
        }
        return sampleDir;
    }

    /*
     * 创建文件夹
     */
    public static boolean makeDir(String dirPath) {
        // Returns true whenever the path already exists, even if it is a file rather than a
        // directory. Otherwise mkdirs also creates missing parents and reports whether it
        // succeeded.
        File file = new File(dirPath);
        if (!file.exists()) {
            return file.mkdirs();
        } else {
            return true;
        }
    }

    /*
     * 从assets目录中复制文件
     *
     * @param assets ：assets管理器
     * @param filePath ：需要复制的文件
     * @param destPath : 复制之后的文件路径
     * @param isCover ：如果目标文件已存在，是否需要覆盖
     */
    public static void copyFromAssets(AssetManager assets, String filePath, String destPath, boolean isCover) throws IOException {
        File file = new File(destPath);
        // Copies when overwriting is requested or when the target is missing; an existing target
        // with isCover false is left untouched.
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = assets.open(filePath);
                // The destination's parent directory must already exist. If it does not,
                // FileOutputStream throws, and the IOException propagates after the input stream
                // is closed.
                fos = new FileOutputStream(destPath);
                byte[] buffer = new byte[1024];
                int size = 0;
                // read returns -1 only at end of stream, so the loop copies in chunks of up to
                // 1024 bytes until then; a 3000-byte asset is written as 1024, 1024, then 952
                // bytes.
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
            } finally {
                // The nested finally closes the input even if closing the output throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
            }
        }
    }

    /**
     * 判断文件是否可读
     */
    public static boolean fileCanRead(String file) {
        return (new File(file)).canRead();
    }

    /**
     * 获取raw中的文本资源
     */
    public static String getResourceText(Context act, int resource) {
        InputStream rawIS = act.getResources().openRawResource(resource);
        String txt = "";
        try {
            // The buffer is sized from available() and filled by a single read call; the bytes are
            // decoded with the platform default charset.
            byte b[] = new byte[rawIS.available()];
            rawIS.read(b);
            txt += new String(b);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                rawIS.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
        return txt;
    }

}
