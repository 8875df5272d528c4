/*
 * Holds process-wide settings as public static fields that other code assigns and reads directly,
 * including the base URL, tenant and terminal values that RetrofitUtils sends as request headers,
 * plus a map from string keys to long values that is created on first use.
 */
package com.ak.commonlibrary.config;

import android.support.annotation.DrawableRes;

import com.ak.commonlibrary.R;

import java.util.HashMap;
import java.util.Map;

public class CommonConfig {


    public static final String DD_HB_ADR = "ZJ-PUB-YD-AN";
    public static final String ZJ_HB_ADR = "ZJ_HB_ADR";
    public static final String FM_HB_ADR = "FM_HB_ADR";
    public static final String SD_HB_PAD = "SD_HB_PAD";
    public static final String SD_HB_ADR = "SD_HB_ADR";


    public static int CommonConfigappBuildType = 0;
    /**
     * 终端标示
     */

    public static String terminal = "";

    public static String terminal_zh = "";
    /**
     * 租户号
     */
    public static String tenantId = "";
    /**
     * 服务器主地址
     */
    public static String url = "";
    /**
     * logCat
     */
    public static boolean isDebug= false;

    /**
     *主界面
     */
    public static  Class<?> clsMainActivity=null;
    /**
     * 心跳服务
     */
    public static Class<?> heartActivity=null;


    public static Map<String, Long> xgNotifyMap;

    /**
     * Creates the map on the first call and returns that same instance afterwards, so code reading
     * xgNotifyMap directly before any call sees null.
     */
    public static Map<String, Long> getXGNotifyMap() {
        if (xgNotifyMap == null) {
            xgNotifyMap = new HashMap<>();
        }
        return xgNotifyMap;
    }

    @DrawableRes
    public static int defaultPlaceHolder = R.mipmap.default_image;

    public static  String versionName="";
    public static  String applicationId="";

}
