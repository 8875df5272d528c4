/*
 * Holds a consult number as a public field with no accessors, plus an id, a consult uid and text
 * behind getters and setters; all are Strings and none are checked.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Consultation-summary card (IM type 25).
 */
public class QBCWenzhenxiaojieBean {
    public String consultNo;
    private String id;
    private String consultUid;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsultUid() {
        return consultUid;
    }

    public void setConsultUid(String consultUid) {
        this.consultUid = consultUid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
