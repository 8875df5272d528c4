package com.hbzjjkinfo.unifiedplatform.utils;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 类描述: 设备信息
 */
public class DeviceUtils {

    /**
     * 设备唯一标识：wlan0 的 MAC 地址去掉冒号；系统不提供 MAC 时用 ANDROID_ID
     */
    public static String getMacWithNoColon(Context context) {
        String mac = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] bytes = nif.getHardwareAddress();
                if (bytes == null) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    sb.append(String.format("%02X", b));
                }
                mac = sb.toString();
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mac.length() == 0 || "020000000000".equals(mac)) {
            mac = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return mac == null ? "" : mac;
    }
}
