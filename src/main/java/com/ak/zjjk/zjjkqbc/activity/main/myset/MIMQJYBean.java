/*
 * Holds the level string that QBCMYSetMiMaYZmActivity parses from the password-check reply.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

public class MIMQJYBean {
    private String level;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
