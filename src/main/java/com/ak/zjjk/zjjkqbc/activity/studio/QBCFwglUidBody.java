/*
 * QBCStudio_Presenter.uid_ffgl fills uid from the saved login info of the current user.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 医生服务配置查询：医生 uid。
 */
public class QBCFwglUidBody extends QBCBaseBody {
    public String uid;
}
