/*
 * Login-state helpers: haslogin and cleardata work on the shared preferences file, while isTest
 * only reads a static config flag.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

/**
 * 登录状态
 */
public class QBCLoginStates {

    /**
     * 已保存租户token即为已登录
     */
    public static boolean haslogin(Context context) {
        String token = QBCUserInfoBean.getQBCUserInfoBean(context).getToken();
        // Login depends only on the tenant user's token: null, empty or all-space text counts as
        // logged out.
        return token != null && token.trim().length() > 0;
    }

    /**
     * 清除本地登录信息（平台登录结果、用户信息）
     */
    public static void cleardata(Context context) {
        SharedPreferences sp = context.getSharedPreferences(QBCAppConfig.SP_FILE_NAME, Context.MODE_PRIVATE);
        // One edit and one commit, so all three entries are cleared together and haslogin then
        // returns false.
        sp.edit()
                .remove(QBCUserInfoBean.SP_KEY)
                .remove(QBCUserInfo_PingtaiBean.SP_KEY)
                .remove(QBCLoginInfoBean.SP_KEY)
                .commit();
    }

    /**
     * 是否测试账号登录
     */
    public static boolean isTest(Context context) {
        return QBCAppConfig.istest;
    }
}
