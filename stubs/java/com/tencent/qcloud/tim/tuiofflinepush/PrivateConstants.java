// Stand-in for Tencent TUIOfflinePush PrivateConstants (com.tencent.qcloud.tim.tuiofflinepush), written from this app's callers.
package com.tencent.qcloud.tim.tuiofflinepush;

/**
 * Vendor push ids and keys (certificate ids of the Tencent IM console), set by QBCAppConfig.
 */
public class PrivateConstants {

    public static long HW_PUSH_BUZID = 0;
    public static long XM_PUSH_BUZID = 0;
    public static String XM_PUSH_APPID = "";
    public static String XM_PUSH_APPKEY = "";
    public static long VIVO_PUSH_BUZID = 0;
    public static long OPPO_PUSH_BUZID = 0;
    public static String OPPO_PUSH_APPKEY = "";
    public static String OPPO_PUSH_APPSECRET = "";
}
