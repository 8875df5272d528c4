package com.hbzjjkinfo.unifiedplatform.utils;

/**
 * 类描述: 字符串判断
 */
public class StringUtils {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null、空白或 "null" 文字都视为空
     */
    public static boolean isEmptyWithNullStr(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * null 或 "null" 文字转成 ""，其他原样返回
     */
    public static String processNullStr(String str) {
        if (str == null || "null".equalsIgnoreCase(str.trim())) {
            return "";
        }
        return str;
    }
}
