package com.ak.zjjk.zjjkqbc.activity.login;

/**
 * 租户授权登录
 */
public class QBCGrantloginBody {
    /**
     * 租户下的用户uid
     */
    public String uid;
}
