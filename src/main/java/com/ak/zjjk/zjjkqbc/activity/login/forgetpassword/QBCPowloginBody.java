/*
 * Request body with account and password as public strings set by the caller.
 */
package com.ak.zjjk.zjjkqbc.activity.login.forgetpassword;

/**
 * 账号密码登录
 */
public class QBCPowloginBody {
    public String account;
    public String password;
    /**
     * 滑块验证结果（开启滑块验证时）
     */
    public String captchaVerification;
}
