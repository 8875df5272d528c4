/*
 * Request body for sending an SMS code; both fields are public strings.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

/**
 * 发送短信验证码
 */
public class QBCCaptchasendBody {
    public String phone;
    /**
     * 滑块验证结果（开启滑块验证时）
     */
    public String captchaVerification;
}
