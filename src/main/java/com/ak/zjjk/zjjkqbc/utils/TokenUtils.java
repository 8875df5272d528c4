/*
 * Builds the address of the HIS patient-view web page for one patient. It appends the patient id,
 * the stored login token, and the stored user's organisation code and HIS staff number as query
 * parameters.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;

import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;

/**
 * 类描述: 生成查看 HIS 患者信息的 H5 地址（带当前登录 token、患者 id、医生信息）
 */
public class TokenUtils {

    public static String getToken(Context context, String patientId) {
        String token = QBCLoginInfoBean.getQBCLoginInfoBean(context).getToken();
        QBCUserInfoBean userInfoBean = QBCUserInfoBean.getQBCUserInfoBean(context);
        return QBCFileUrlUtil.getH5Url("/his/patient-view")
                + "?patientId=" + patientId
                + "&token=" + QBCBeanUtil.getString(token)
                + "&orgCode=" + QBCBeanUtil.getString(userInfoBean.getOrgCode())
                + "&hisStaffNo=" + QBCBeanUtil.getString(userInfoBean.getHisStaffNo());
    }
}
