package com.hbzjjkinfo.unifiedplatform.config;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 类描述: 公共方法
 */
public class CommonMethod {

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
