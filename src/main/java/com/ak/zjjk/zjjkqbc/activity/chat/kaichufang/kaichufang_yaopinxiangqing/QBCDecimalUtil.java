/*
 * Exact add, subtract, multiply and divide for doubles. Each operand is turned into its shortest
 * decimal string, the arithmetic is done in BigDecimal, and the result is converted back to a
 * double.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 剂量计算用的精确四则运算：经 BigDecimal（按十进制字符串）计算，避免 double 的二进制误差，
 * 例如 0.1 × 3 得到 0.3 而不是 0.30000000000000004。
 */
public class QBCDecimalUtil {
    /**
     * 除法保留的小数位数。
     */
    private static final int DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        // Double.toString gives the short decimal form, such as "0.1", instead of the full binary
        // expansion that new BigDecimal(double) would give. NaN or an infinity produces a string
        // that BigDecimal rejects with NumberFormatException.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * v1 ÷ v2，四舍五入保留 10 位小数；v2 为 0 时抛出 ArithmeticException。
     */
    public static double div(double v1, double v2) {
        // For example, div(1, 3) returns 0.3333333333.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
