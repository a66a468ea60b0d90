/*
 * Formats phone numbers for display by inserting spaces into a string of digits.
 */
package com.evlavio.haodaoda.common.utils;

/**
 * 文本格式化
 */
public class FormatUtil {

    /**
     * 手机号按 3-4-4 分段显示，例如 13812345678 显示为 138 1234 5678；null 显示为空串
     */
    public static String splitNumber(String number) {
        if (number == null) {
            return "";
        }
        // Existing spaces are removed first, so a number that is already split is not split twice.
        String digits = number.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Spaces go in before indexes 3 and 7, so 13812345678 becomes 138 1234 5678; any
            // characters past the eleventh stay in the last group.
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
