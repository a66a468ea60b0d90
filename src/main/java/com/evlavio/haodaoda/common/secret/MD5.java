/*
 * Hashes strings with the MD5 MessageDigest and returns the 16-byte digest as 32 lowercase hex
 * characters. getMD5 encodes the string with the platform default charset, while MD5Encode lets
 * the caller choose one. Each method has its own byte-to-hex path.
 */
package com.evlavio.haodaoda.common.secret;

import java.security.MessageDigest;

public class MD5 {
    /**
     * Maps each value from 0 to 15 to its hex character; byteToHexString reads it twice per byte.
     */
    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5","6", "7", "8", "9", "a", "b","c", "d", "e", "f"};

    public static String getMD5(String str) {
        String md5 = "";
        try {
            // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算后获得字节数组
            byte[] bytes = md.digest(str.getBytes());
            // 把数组每一字节换成16进制连成md5字符串
            md5 = bytesToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5.toLowerCase();
    }

    /**
     * 二进制转十六进制
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder md5str = new StringBuilder();
        // 把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed, so 256 is added to negatives: byte -1 becomes 255, which
            // gives ff.
            digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            // toHexString gives a single character below 16, so a leading zero keeps two
            // characters per byte: 10 becomes 0a.
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        // The upper case here is undone by toLowerCase in getMD5, its only caller.
        return md5str.toString().toUpperCase();
    }


    /**
     * 加密字符串
     *
     * @param str 需要加密的字符串
     * @param charset 编码方式
     * @return 16进制的md5字串
     */
    public static String MD5Encode(String str, String charset) {
        String result = null;
        try {
            result = new String(str);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset falls back to getBytes() with the platform default.
            if (charset == null || "".equals(charset)) {
                result = byteArrayToHexString(md.digest(result.getBytes()));
            } else {
                result = byteArrayToHexString(md.digest(result.getBytes(charset)));
            }
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * 转换字节数组为16进制字串
     *
     * @param b 字节数组
     * @return 16进制字串
     */
    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * 转换byte到16进制
     *
     * @param b 要转换的byte
     * @return 16进制格式
     */
    private static String byteToHexString(byte b) {
        // Worked example: byte -2 becomes 254, so d1 is 15 and d2 is 14, which gives fe.
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }
}
