/*
 * Stores the tenant-side user record under its own key in the shared preferences file and adds a
 * token to the inherited user fields. QBCLoginStates.haslogin decides login state from this bean's
 * token, and cleardata removes this key.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

/**
 * 登录用户（租户）信息：用户信息各字段 + 租户token（X-ZJ-TOKEN），本地以JSON保存在 SharedPreferences。
 */
public class QBCUserInfoBean extends QBCUserInfo_PingtaiBean {

    /**
     * Hides the parent's SP_KEY with a different value, so this bean and QBCUserInfo_PingtaiBean
     * are saved as separate entries.
     */
    static final String SP_KEY = "QBCUserInfoBean";

    /**
     * 租户token
     */
    private String token;

    /**
     * @return 保存的用户信息；未保存时为空对象（不为null）
     */
    public static QBCUserInfoBean getQBCUserInfoBean(Context context) {
        SharedPreferences sp = context.getSharedPreferences(QBCAppConfig.SP_FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(SP_KEY, "");
        QBCUserInfoBean bean = null;
        if (json.length() > 0) {
            bean = GsonUtils.getGson().fromJson(json, QBCUserInfoBean.class);
        }
        return bean == null ? new QBCUserInfoBean() : bean;
    }

    public static void setQBCUserInfoBean(Context context, QBCUserInfoBean bean) {
        SharedPreferences sp = context.getSharedPreferences(QBCAppConfig.SP_FILE_NAME, Context.MODE_PRIVATE);
        // Passing null stores "", which the getter reads back as an empty bean, so haslogin then
        // returns false.
        sp.edit().putString(SP_KEY, bean == null ? "" : GsonUtils.getGson().toJson(bean)).commit();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
