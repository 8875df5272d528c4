/*
 * Holds five Strings for one questionnaire card (id, receiver-record id, text, detail and title),
 * each behind a plain getter and setter with no validation.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Health-questionnaire card (IM type 31).
 */
public class QBCJKWJBean {
    private String id;
    private String eduMessagesReceiverId;
    private String text;
    private String detail;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEduMessagesReceiverId() {
        return eduMessagesReceiverId;
    }

    public void setEduMessagesReceiverId(String eduMessagesReceiverId) {
        this.eduMessagesReceiverId = eduMessagesReceiverId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The accessors are named getDetial and setDetial but read and write the field detail, so
     * mapping by accessor names sees a property called detial while mapping by fields sees detail.
     */
    public String getDetial() {
        return detail;
    }

    public void setDetial(String detial) {
        this.detail = detial;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
