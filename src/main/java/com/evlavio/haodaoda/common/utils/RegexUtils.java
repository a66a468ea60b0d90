/*
 * Validates mobile numbers and passwords against fixed patterns; null fails both checks.
 */
package com.evlavio.haodaoda.common.utils;

import java.util.regex.Pattern;

/**
 * 正则校验：手机号、密码
 */
public class RegexUtils {

    /**
     * 手机号：1 开头、第二位 3-9 的 11 位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 密码：6-16 位字母或数字
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isMobileNum(String mobile) {
        // The number is trimmed before matching but the password is not, so a password with spaces
        // around it fails.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
