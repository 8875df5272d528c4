/*
 * Keeps the platform login result as one JSON string in the app's shared preferences file. The
 * static getter parses it and never returns null, and the static setter serialises and commits it.
 * QBCLoginStates.cleardata removes the same key on logout.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

/**
 * 平台登录结果（uaa/auth/login 等的返回）：平台token（PT），本地以JSON保存。
 */
public class QBCLoginInfoBean {

    /**
     * Package-private so QBCLoginStates can remove this entry; it must differ from the two
     * user-info keys kept in the same file.
     */
    static final String SP_KEY = "QBCLoginInfoBean";

    /**
     * 平台token
     */
    private String token;
    private String uid;
    private LoginRespBean loginResp;

    public static QBCLoginInfoBean getQBCLoginInfoBean(Context context) {
        SharedPreferences sp = context.getSharedPreferences(QBCAppConfig.SP_FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(SP_KEY, "");
        QBCLoginInfoBean bean = null;
        // A key that was never written and a bean saved as null both read back as "" and skip
        // parsing.
        if (json.length() > 0) {
            bean = GsonUtils.getGson().fromJson(json, QBCLoginInfoBean.class);
        }
        return bean == null ? new QBCLoginInfoBean() : bean;
    }

    public static void setQBCLoginInfoBean(Context context, QBCLoginInfoBean bean) {
        SharedPreferences sp = context.getSharedPreferences(QBCAppConfig.SP_FILE_NAME, Context.MODE_PRIVATE);
        // Null writes "" rather than removing the key; commit is synchronous, so an immediate get
        // sees the change.
        sp.edit().putString(SP_KEY, bean == null ? "" : GsonUtils.getGson().toJson(bean)).commit();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public LoginRespBean getLoginResp() {
        return loginResp;
    }

    public void setLoginResp(LoginRespBean loginResp) {
        this.loginResp = loginResp;
    }

    /**
     * Nested part of the saved JSON; only passwordLevel is kept from it.
     */
    public static class LoginRespBean {
        /**
         * 密码强度 "1" 弱密码
         */
        private String passwordLevel;

        public String getPasswordLevel() {
            return passwordLevel;
        }

        public void setPasswordLevel(String passwordLevel) {
            this.passwordLevel = passwordLevel;
        }
    }
}
