/*
 * Application subclass whose onCreate publishes the application context through a static getter,
 * then fills global configuration and starts the activity stack helper, host settings, HTTPS,
 * SQLite and fingerprint support. Other classes, such as the image utilities, call getContext, so
 * they only work after onCreate has run.
 */
package com.ak.zjjk.zjjkqbc;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCSqliteConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.lib.lock.fingerprint.utils.FingerContext;

/**
 * 应用入口：初始化全局配置、网络、数据库等。
 * 服务器地址取自系统属性 qbc.host（见 config.QBCHostConfig）。
 */
public class QBCApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    public static Context getContext() {
        // Returns null until onCreate has stored the context.
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The context is stored first so that everything initialized below can already reach it
        // through getContext.
        mContext = getApplicationContext();
        QBCThridInitBean.mContext = mContext;
        // Activity 栈
        QBCApplicationHelper.getInstance().init(this);

        // Debug mode is read from the installed APK's debuggable flag, so it follows the build
        // type with no separate switch.
        CommonConfig.isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        CommonConfig.applicationId = getPackageName();
        try {
            CommonConfig.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If package info cannot be read, versionName keeps its previous value and startup
            // continues.
            e.printStackTrace();
        }
        CommonConfig.clsMainActivity = QBCMainActivity.class;

        // 服务器地址、终端标识（网络初始化前需要）
        QBCAppConfig.initHost(this);
        QBCHttpUtil.initHttps(this);

        // Database and fingerprint setup come after host and HTTPS setup; neither receives
        // anything from them here except the application itself.
        QBCSqliteConfig.init(this);
        FingerContext.init(this);
    }
}
