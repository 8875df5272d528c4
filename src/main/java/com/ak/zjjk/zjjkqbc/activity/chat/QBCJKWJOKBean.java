/*
 * Holds five Strings for a completed-questionnaire card (id, user name, text and two title
 * fields), each behind a plain getter and setter with nothing checked.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Questionnaire-completed card (IM type 32).
 */
public class QBCJKWJOKBean {
    private String id;
    private String userName;
    private String text;
    private String title;
    /**
     * Distinct from title, with its own accessors; setting one leaves the other unchanged.
     */
    private String titile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }
}
