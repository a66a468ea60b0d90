package com.evlavio.haodaoda.common.utils;

import java.math.BigDecimal;

/**
 * 数字文本处理
 */
public class HddStringHelper {

    /**
     * 去掉数字文本末尾多余的 0 和小数点，例如 "25.00" 变为 "25"，"12.50" 变为 "12.5"。
     * 空值和不是数字的文本原样返回。
     */
    public static String numberToString(String number) {
        if (number == null || number.trim().length() == 0) {
            return number;
        }
        try {
            BigDecimal value = new BigDecimal(number.trim()).stripTrailingZeros();
            // 0.00 stripped still carries a scale, so zero is written plainly
            if (value.signum() == 0) {
                return "0";
            }
            return value.toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
