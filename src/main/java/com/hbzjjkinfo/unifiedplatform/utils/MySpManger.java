package com.hbzjjkinfo.unifiedplatform.utils;

import android.content.Context;

/**
 * 类描述: 进行中的出行轨迹信息（OperateLogModel 的 json）存取
 */
public class MySpManger {

    private static final String FILE_NAME = "unifiedplatform_sp";
    private static final String KEY_GPS_GOING_INFO = "GPSGoingInfo";

    public static void saveGPSGoingInfo(Context context, String info) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_GPS_GOING_INFO, info).apply();
    }

    public static String getGPSGoingInfo(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getString(KEY_GPS_GOING_INFO, "");
    }
}
