/*
 * Holds a consult number as a public field with no accessors, plus an id and a status behind
 * getters and setters, all as Strings.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Consultation-info card (IM types 27/36).
 */
public class QBCJiuzhenxinxiBean {
    public String consultNo;
    private String id;
    private String consultStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
    }
}
