/*
 * Checks whether one hard-coded package is installed by scanning the full installed-package list.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 类描述: 是否安装了微信
 */
public class IsInstallWeChatOrAliPay {

    /**
     * Returns true at the first exact package-name match. An empty or null list gives false, and
     * only the single name on the match line is tested.
     */
    public static boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if ("com.tencent.mm".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
