/*
 * Request body for zhuwen_login: a fixed type plus the biometric text.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

public class QBCZhiWen {
    public   String type="8";
    public   String biometric;//电信码拼接号码
}
