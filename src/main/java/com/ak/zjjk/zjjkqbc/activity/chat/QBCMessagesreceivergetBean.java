package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Questionnaire receiver record (urm-edu/messages/receiver/get): rlatId = form id, writeFlag "1" = filled in.
 */
public class QBCMessagesreceivergetBean {
    public String writeFlag;

    public String getWriteFlag() {
        return writeFlag;
    }
    private String rlatId;

    public String getRlatId() {
        return rlatId;
    }

    public void setRlatId(String rlatId) {
        this.rlatId = rlatId;
    }
}
