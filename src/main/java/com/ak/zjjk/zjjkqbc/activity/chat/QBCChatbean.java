package com.ak.zjjk.zjjkqbc.activity.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the chat list. type (the item type) is 1 for a message of the other side, 2 for an
 * own message, 8 for a message shown across the whole width (tips), 44 for the sent-out notice.
 * content is the message's JSON text (or a local file path before a media upload); styleJo.styleCode
 * is the IM message type.
 */
public class QBCChatbean implements MultiItemEntity {

    private int type;
    public String id;
    public String content;
    public String replyTime;
    public long timestamp;
    public String userId;
    public String userIndexId;
    /** 1 when the message was recalled. */
    public int dStatus;
    public StyleJoBean styleJo;
    /** Voice length in ms (from the content's "duration"). */
    public String mVoiceRecodeTime;
    /** Local recording kept for a resend of a failed voice message. */
    public String Luyinchongfaurl;
    public boolean playing;
    public boolean showtime;
    private boolean sending;
    private boolean sendSuccess;
    private boolean localImage;
    private String extendData;

    public QBCChatbean() {
    }

    /**
     * A row added locally by the sender (before or while it is being sent).
     */
    public QBCChatbean(int type, String replyTime, String content, String userIndexId) {
        this.type = type;
        this.replyTime = replyTime;
        this.content = content;
        this.userIndexId = userIndexId;
        this.userId = userIndexId;
        this.timestamp = System.currentTimeMillis();
    }

    public static class StyleJoBean {
        public String styleCode;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIndexId() {
        return userIndexId;
    }

    public void setUserIndexId(String userIndexId) {
        this.userIndexId = userIndexId;
    }

    public boolean getSending() {
        return sending;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public boolean getSendSuccess() {
        return sendSuccess;
    }

    public boolean isSendSuccess() {
        return sendSuccess;
    }

    public void setSendSuccess(boolean sendSuccess) {
        this.sendSuccess = sendSuccess;
    }

    public boolean isLocalImage() {
        return localImage;
    }

    public void setLocalImage(boolean localImage) {
        this.localImage = localImage;
    }

    public String getExtendData() {
        return extendData;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }
}
