/*
 * Plain data holder for one system message. Its private fields go through getters and setters that
 * store any value unchecked, null included. It and its paramJo are both Serializable, so the whole
 * message can be written with Java serialization.
 */
package com.example.myim.bean;

import java.io.Serializable;

/**
 * One system message of a message box. readFlag 0 = unread, 1 = read. timestamp is ms as text.
 */
public class MSGpullPushListBean implements Serializable {
    private String id;
    private String boxCode;
    private String tmplCode;
    private String title;
    private String content;
    /**
     * Kept as text, so callers must parse it before comparing times, since as strings "999" sorts
     * after "1000".
     */
    private String timestamp;
    /**
     * A primitive int defaults to 0, so a message whose flag is never set counts as unread.
     */
    private int readFlag;
    /**
     * Null until set, so callers must check it before reading its fields.
     */
    private MSGparamJoBean paramJo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getTmplCode() {
        return tmplCode;
    }

    public void setTmplCode(String tmplCode) {
        this.tmplCode = tmplCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public MSGparamJoBean getParamJo() {
        return paramJo;
    }

    public void setParamJo(MSGparamJoBean paramJo) {
        this.paramJo = paramJo;
    }
}
