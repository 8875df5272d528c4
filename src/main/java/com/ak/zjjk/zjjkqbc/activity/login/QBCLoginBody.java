/*
 * Two public string fields, phone and captcha, which the caller sets before sending.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

/**
 * 手机号验证码登录
 */
public class QBCLoginBody {
    public String phone;
    /**
     * 短信验证码
     */
    public String captcha;
}
