/*
 * Holds a password-strength result parsed from JSON; level is its only field.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

/**
 * 密码强度校验结果：level "1" 为弱密码
 */
public class MIMQJYBean {

    private String level;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
