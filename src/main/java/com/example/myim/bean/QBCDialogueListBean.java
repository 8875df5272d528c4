package com.example.myim.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One dialogue (conversation) as kept in the local IM store and as sent by the IM server.
 * name is either plain text ("a,b") or the JSON of QBCChatNameBean.
 */
public class QBCDialogueListBean implements Serializable {
    private String dialogueId;
    private String scene;
    private String name;
    /** Text of the last message, shown in the home list. */
    private String lastcontent;
    /** Draft kept when the chat was left without sending. */
    private String needSendMsg;
    /** Time of the last message, ms. */
    private long timestamp;
    private String updateTime;
    private String unreadCount;
    private List<QBCDialogueMembersBean> dialogueMembers;

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastcontent() {
        return lastcontent;
    }

    public void setLastcontent(String lastcontent) {
        this.lastcontent = lastcontent;
    }

    public String getNeedSendMsg() {
        return needSendMsg;
    }

    public void setNeedSendMsg(String needSendMsg) {
        this.needSendMsg = needSendMsg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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
}
