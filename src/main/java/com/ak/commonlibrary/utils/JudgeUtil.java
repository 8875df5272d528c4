package com.ak.commonlibrary.utils;

import java.util.regex.Pattern;

/**
 * 类描述: 格式校验
 */
public class JudgeUtil {

    /**
     * 是否为手机号：1 开头的 11 位数字
     */
    public static boolean isMobile(String mobile) {
        if (mobile == null) {
            return false;
        }
        // The second digit must be 3 to 9 and nine more digits must follow, so a value starting
        // "12" or one of ten digits fails.
        return Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }
}
