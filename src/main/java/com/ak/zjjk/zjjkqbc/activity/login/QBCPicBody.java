/*
 * captchaType defaults to "blockPuzzle"; token and pointJson stay null until the caller sets them.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

/**
 * 滑块图形验证码：获取（captchaType）与校验（captchaType、token、pointJson）
 */
public class QBCPicBody {
    public String captchaType = "blockPuzzle";
    public String token;
    /**
     * 滑块位置 {"x":..,"y":..}
     */
    public String pointJson;
}
