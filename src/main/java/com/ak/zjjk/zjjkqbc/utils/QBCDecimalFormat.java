package com.ak.zjjk.zjjkqbc.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 类描述: 金额格式化，保留两位小数
 */
public class QBCDecimalFormat {

    /**
     * 数字字符串格式化为两位小数，不是数字时原样返回
     */
    public static String format(String value) {
        if (value == null || value.trim().length() == 0) {
            return value;
        }
        try {
            return format(new BigDecimal(value.trim()).doubleValue());
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String format(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
