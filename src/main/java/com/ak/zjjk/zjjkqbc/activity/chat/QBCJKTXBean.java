/*
 * Plain data holder for one health-reminder item: an id, a name, detail text and a receiver-record
 * id, each a String read and written through paired getters and setters with no checks or
 * defaults.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Health-reminder card (IM type 34), one item of urm-edu/edu/alert/list.
 */
public class QBCJKTXBean {
    private String id;
    private String alertName;
    private String alertDetails;
    /**
     * Separate from id; the bean never derives one from the other, so each must be set on its own.
     */
    private String eduMessagesReceiverId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public String getAlertDetails() {
        return alertDetails;
    }

    public void setAlertDetails(String alertDetails) {
        this.alertDetails = alertDetails;
    }

    public String getEduMessagesReceiverId() {
        return eduMessagesReceiverId;
    }

    public void setEduMessagesReceiverId(String eduMessagesReceiverId) {
        this.eduMessagesReceiverId = eduMessagesReceiverId;
    }
}
