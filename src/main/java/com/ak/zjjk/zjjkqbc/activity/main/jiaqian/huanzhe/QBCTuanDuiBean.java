/*
 * Pairs a team name with one boolean flag; the accessors only read or write these two fields, and
 * the flag starts false.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

public class QBCTuanDuiBean {
    private String teamName;
    private boolean aBoolean;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setABoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
