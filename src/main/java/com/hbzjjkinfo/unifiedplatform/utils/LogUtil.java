package com.hbzjjkinfo.unifiedplatform.utils;

import android.util.Log;

import com.hbzjjkinfo.unifiedplatform.config.AllUtilConfig;

/**
 * 类描述: 日志，AllUtilConfig.LogSwitch 打开时输出
 */
public class LogUtil {

    private static final String TAG = "unifiedplatform";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (AllUtilConfig.LogSwitch) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
