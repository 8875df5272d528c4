/*
 * Formats values to two decimals with half-up rounding, parsing strings through BigDecimal.
 */
package com.ak.zjjk.zjjkqbc.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 类描述: 金额格式化，保留两位小数
 */
public class QBCDecimalFormat {

    private static DecimalFormat newFormat() {
        // DecimalFormat is not thread-safe, so each call builds a fresh instance instead of
        // sharing one.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat;
    }

    /**
     * 数字（或数字字符串）格式化为两位小数，如 12.5 -> "12.50"；null 返回 null，不是数字时原样返回
     */
    public static String format(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            // Going through toString keeps the decimal text of a double. For example, 2.675 stays
            // 2.675 and rounds to 2.68, rather than using the slightly lower binary value.
            return newFormat().format(new BigDecimal(value.toString()));
        }
        String text = value.toString().trim();
        if (text.length() == 0) {
            // Blank text returns the trimmed empty string, not the original whitespace.
            return text;
        }
        try {
            return newFormat().format(new BigDecimal(text));
        } catch (NumberFormatException e) {
            return value.toString();
        }
    }
}
