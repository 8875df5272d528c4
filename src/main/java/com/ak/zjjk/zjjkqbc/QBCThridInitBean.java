/*
 * Starts the instant-messaging and audio/video services for the logged-in user and posts the app's
 * message notification. getInstance hands out one shared instance, and initimsdk runs three steps
 * in order: loginWyy looks up the user's device account and logs it in through QBCTXYHelper,
 * getallMSG pulls all pending messages, and then periodic receiving starts. The static mContext is
 * the only context loginWyy has, so it must be set before initimsdk or loginWyy is called. The two
 * notification methods are static and independent of the instance: posting a notice first makes
 * sure the sound channel exists.
 */
package com.ak.zjjk.zjjkqbc;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.activity.Index.QBCIndexActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.QBCTXYHelper;
import com.example.myim.http.httpBean_qbc.QBCGetDeviceByUidBean;

/**
 * 第三方服务（即时通讯、音视频、消息通知）的初始化，mContext 由 QBCApplication 设置
 */
public class QBCThridInitBean {

    /**
     * The channel is created and the notification is posted under this same id. On Android 8 and
     * later a notification posted to a channel that does not exist is not shown, so both places
     * must keep using this constant.
     */
    public static final String CHANNEL_ID = "qbc_msg";
    /**
     * Every notice is posted under this fixed id, so a new message replaces the one already in the
     * status bar instead of stacking.
     */
    private static final int NOTIFY_ID = 1001;

    /**
     * The lint check on a static Context is suppressed; whatever is stored here lives as long as
     * the process.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;

    private static QBCThridInitBean instance;

    /**
     * Synchronized, so two threads calling at the same time cannot both see null and create two
     * instances.
     */
    public static synchronized QBCThridInitBean getInstance() {
        if (instance == null) {
            instance = new QBCThridInitBean();
        }
        return instance;
    }

    /**
     * 登录后启动即时通讯：登录音视频账号，拉取全部消息，并开始定时接收
     */
    public void initimsdk() {
        loginWyy();
        getallMSG();
        QBCImSingleBean.getInstance().startReceiving();
    }

    /**
     * 以当前用户的设备账号登录音视频服务
     */
    public void loginWyy() {
        // The uid comes from the user info stored for mContext, so the user must already be logged
        // in.
        String uid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        QBCImSingleBean.getInstance().getDeviceByUid(uid, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                // Gson returns null for null or empty text, and the null check below then skips
                // the login.
                QBCGetDeviceByUidBean mQBCGetDeviceByUidBean = GsonUtils.getGson().fromJson(params, QBCGetDeviceByUidBean.class);
                if (mQBCGetDeviceByUidBean != null) {
                    QBCTXYHelper.getInstance().login(mQBCGetDeviceByUidBean.getDeviceId(), mQBCGetDeviceByUidBean.getMeta());
                }
            }

            // A failed lookup is ignored. There is no retry, and the audio/video login only
            // happens on a later call to loginWyy.
            @Override
            public void fail(String params) {
            }
        });
    }

    /**
     * 拉取全部新消息（完成后由IM发出 QBCEvent.UpdateMsg）
     */
    public static void getallMSG() {
        // No callback is given, so nothing here sees the result or an error.
        QBCImSingleBean.getInstance().pullAllMsg(null);
    }

    /**
     * 创建消息通知渠道（带提示音）
     */
    public static void setNotificationView_sound(Context context) {
        // Notification channels exist only from API 26. On older devices the sound and priority
        // set on the builder apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only once. After that, its sound and importance are governed
            // by the user's channel settings, so changing the values here does not affect a
            // channel that already exists.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息提醒", NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * 显示一条带提示音的消息通知，点击打开应用
     */
    public static void setShowNotificationView_sound(Context context, String content) {
        setNotificationView_sound(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Intent intent = new Intent(context, QBCIndexActivity.class);
        // NEW_TASK lets the activity start from a PendingIntent that was built from any context,
        // not only from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE is only defined from API 23, so it is added only there. Android 12 and
        // later require a mutability flag on every PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Request code 0 together with FLAG_UPDATE_CURRENT means each call reuses and updates the
        // same PendingIntent rather than creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.qbc_login_logo)
                .setContentTitle("消息提醒")
                .setContentText(content)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFY_ID, builder.build());
    }
}
