/*
 * Holds the room config reply, showFlag and lastApplyTime, both as Strings; the fields are public
 * and also have getters, so either way of reading gives the same value.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

public class QBCroomConfigGetBean {
    public String showFlag;
    public String lastApplyTime;

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public String getLastApplyTime() {
        return lastApplyTime;
    }

    public void setLastApplyTime(String lastApplyTime) {
        this.lastApplyTime = lastApplyTime;
    }
}
