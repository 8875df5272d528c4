/*
 * Holds one chat message as it passes between the server and the local store. QBCImDbHelper writes
 * each field to one column of im_message, storing offset as msgOffset, and readMessage reads them
 * back the same way.
 */
package com.example.myim.bean;

import java.io.Serializable;

/**
 * One chat message. content is a JSON string (SendContentBody shape for text/picture/voice/video/
 * file, the card bean for card types). offset is the server's ascending sequence number;
 * status 1 means recalled.
 */
public class QBCMessageListBean implements Serializable {
    /**
     * Primary key in im_message. saveMessage ignores a bean whose messageId is null and replaces
     * the stored row that has the same id.
     */
    private String messageId;
    private String dialogueId;
    private String uid;
    /**
     * saveMessage treats type 8 as a recall notice: it parses content as JSON and sets status 1 on
     * the message named by its "messageId".
     */
    private int type;
    private String content;
    private int status;
    private long timestamp;
    /**
     * Every per-dialogue query in the store bounds and sorts by this value, and getMaxOffset
     * returns the largest one stored. It is 0 when the server sends none.
     */
    private long offset;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
