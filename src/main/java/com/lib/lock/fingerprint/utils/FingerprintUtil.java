/*
 * Answers whether fingerprint unlock can be offered, checking for hardware first and for enrolled
 * fingerprints second. It also opens the system security settings, where fingerprints are
 * enrolled.
 */
package com.lib.lock.fingerprint.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

/**
 * 指纹设备判断（上下文取自 FingerContext）
 */
public class FingerprintUtil {

    /**
     * @return 设备有指纹硬件（Android 6.0 及以上）
     */
    public static boolean supportFingerPrint() {
        // Below Android 6.0 the answer is false without touching the fingerprint manager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        return FingerprintManagerCompat.from(FingerContext.getContext()).isHardwareDetected();
    }

    /**
     * @return 设备有指纹硬件且系统中已录入指纹
     */
    public static boolean supportAndSysOpenedFingerPrint() {
        if (!supportFingerPrint()) {
            return false;
        }
        return FingerprintManagerCompat.from(FingerContext.getContext()).hasEnrolledFingerprints();
    }

    /**
     * 打开系统的指纹（安全）设置页
     */
    public static void openFingerPrintSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        // NEW_TASK lets a non-activity context, such as an application context, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
