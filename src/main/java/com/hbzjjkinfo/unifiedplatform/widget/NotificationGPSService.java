/*
 * Runs as a foreground service whose ongoing, low-importance notification appears as soon as the
 * service is created and is removed when it is destroyed. Tapping the notification reopens the
 * app's launcher activity when the package has one. The service is start-only: binding returns
 * null and start commands change nothing.
 */
package com.hbzjjkinfo.unifiedplatform.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

/**
 * 类描述: 录音、轨迹定位进行时的前台服务，在通知栏常驻提示，保证应用退到后台时继续工作
 */
public class NotificationGPSService extends Service {

    private static final String CHANNEL_ID = "unified_gps_record";
    private static final int NOTIFICATION_ID = 0x1101;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8.0 a notification needs an existing channel; creating a channel again with
        // the same id has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "服务进行中", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent pendingIntent = null;
        if (launchIntent != null) {
            // FLAG_IMMUTABLE exists from API 23, so older versions pass no flags.
            pendingIntent = PendingIntent.getActivity(this, 0, launchIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle("服务进行中")
                .setContentText("正在录音/记录轨迹")
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the system kills the process, the service is not recreated until it is
        // started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
