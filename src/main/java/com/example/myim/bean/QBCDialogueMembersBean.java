/*
 * Plain data holder for one dialogue member, Serializable like QBCDialogueListBean, which holds a
 * list of these. Its getters and setters store values unchecked, null included.
 */
package com.example.myim.bean;

import java.io.Serializable;

/**
 * One member of a dialogue.
 */
public class QBCDialogueMembersBean implements Serializable {
    private String uid;
    private String avatar;
    private String nikeName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }
}
