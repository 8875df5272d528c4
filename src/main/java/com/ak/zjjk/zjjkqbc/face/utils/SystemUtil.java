/*
 * Detects older Samsung and Xiaomi Android builds by SDK level and manufacturer.
 */
package com.ak.zjjk.zjjkqbc.face.utils;

import android.os.Build;

/**
 * Miscellaneous Util Static Methods.
 */

public class SystemUtil {

    /**
     * True for Samsung devices on SDK 21 or lower, or Xiaomi devices on SDK 19 or lower.
     */
    public static boolean isDismissVersion() {
        return isSamsungBelowAndroid5() || isMUIBelowSDK19();
    }

    private static boolean isSamsungBelowAndroid5() {
        int currentVersion = Build.VERSION.SDK_INT;
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer is lower-cased first, so "Samsung" also matches; SDK 21 itself counts,
        // so a Samsung device on SDK 21 returns true.
        return currentVersion <= 21 && manufacturer != null && "samsung".equals(manufacturer.toLowerCase());
    }

    private static boolean isMUIBelowSDK19() {
        int currentVersion = Build.VERSION.SDK_INT;
        String manufacturer = Build.MANUFACTURER;
        return currentVersion <= 19 && manufacturer != null && "xiaomi".equals(manufacturer.toLowerCase());
    }

}
