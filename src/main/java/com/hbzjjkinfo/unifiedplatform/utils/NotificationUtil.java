package com.hbzjjkinfo.unifiedplatform.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.ak.zjjk.zjjkqbc.QBCApplication;

/**
 * 类描述: 系统通知开关
 */
public class NotificationUtil {

    /**
     * 本应用的系统通知是否开启
     */
    public static boolean checkIsOpenSysNotification() {
        return NotificationManagerCompat.from(QBCApplication.getContext()).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页面
     */
    public static void toSetting(Activity activity) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
