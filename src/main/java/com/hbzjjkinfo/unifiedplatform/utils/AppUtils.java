package com.hbzjjkinfo.unifiedplatform.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 类描述: 应用信息
 */
public class AppUtils {

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean checkPackage(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
