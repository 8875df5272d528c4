/*
 * Shows an unread count on the launcher icon, identifying the icon by this app's launch activity.
 * Devices whose manufacturer name contains one of two brand strings get the count through a
 * launcher content provider call, and every other device gets a badge-update broadcast, which only
 * launchers that listen for it will act on.
 */
package com.ak.zjjk.zjjkqbc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/**
 * 桌面图标未读角标
 */
public class QBCAppShortCutUtil {

    /**
     * 设置桌面图标角标数（0 清除）
     */
    public static void setCount(int count, Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch activity there is no icon to badge, so nothing is sent.
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return;
        }
        ComponentName component = launchIntent.getComponent();
        // Manufacturer text is lowercased and matched by substring, and a null value becomes an
        // empty string, which always takes the broadcast branch.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            Bundle bundle = new Bundle();
            bundle.putString("package", context.getPackageName());
            bundle.putString("class", component.getClassName());
            // The same count is passed in both branches; zero clears the badge.
            bundle.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
        } else {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", component.getClassName());
            context.sendBroadcast(intent);
        }
    }
}
