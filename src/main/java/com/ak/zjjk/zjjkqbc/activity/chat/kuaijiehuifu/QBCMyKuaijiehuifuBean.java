/*
 * Serializable value for one quick reply, holding its id, reply text and sort number as strings
 * behind plain getters and setters, so it can travel in an Intent extra.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu;

import java.io.Serializable;

/**
 * One quick reply of the doctor (urm-edu/quick/reply/list).
 */
public class QBCMyKuaijiehuifuBean implements Serializable {
    private String id;
    private String replyContent;
    private String sortNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }
}
