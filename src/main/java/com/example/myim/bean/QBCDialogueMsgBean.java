/*
 * Holds one dialogue's entry in a pull answer: the dialogue's own fields, its members and the
 * messages this pull carries for it. There is no logic beyond getters and setters, so any field
 * the JSON lacks stays null (timestamp stays 0), and readers have to allow for that.
 */
package com.example.myim.bean;

import java.util.List;

/**
 * New messages of one dialogue, as delivered by a pull (im/message/pull). The IM posts the list of
 * these as JSON in QBCEvent.UpdateXiezuoMsg.
 */
public class QBCDialogueMsgBean {
    private String dialogueId;
    private String name;
    private String scene;
    private String updateTime;
    /** Time of the dialogue's last change (ms). */
    private long timestamp;
    /**
     * Kept as text, in the same form the server sends it. A caller that wants a number must parse
     * it, and a missing count stays null.
     */
    private String unreadCount;
    private List<QBCDialogueMembersBean> dialogueMembers;
    /**
     * Messages of this dialogue from this pull, in the order the answer lists them. Each message
     * carries its own dialogueId, offset and status, as QBCMessageListBean does.
     */
    private List<QBCMessageListBean> messageList;

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    public List<QBCDialogueMembersBean> getDialogueMembers() {
        return dialogueMembers;
    }

    public void setDialogueMembers(List<QBCDialogueMembersBean> dialogueMembers) {
        this.dialogueMembers = dialogueMembers;
    }

    public List<QBCMessageListBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<QBCMessageListBean> messageList) {
        this.messageList = messageList;
    }
}
