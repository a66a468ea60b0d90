/*
 * Checks that a string holds real content, rejecting null, blank text and the word "null" in any
 * letter case, with or without surrounding spaces.
 */
package com.evlavio.haodaoda.common.utils;

/**
 * 字符串有效性校验
 */
public class ValidUtils {

    /**
     * 非空、去掉空白后不为空、且不是 "null" 时有效
     */
    public static boolean isValid(String value) {
        return value != null && value.trim().length() > 0 && !"null".equalsIgnoreCase(value.trim());
    }
}
