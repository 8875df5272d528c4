/*
 * Holds six Strings for one health-education card: id, text, a ui type, a title, a title icon and
 * a summary. Each has a plain getter and setter, and the bean sets no defaults and runs no checks.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Health-education card (IM type 30).
 */
public class QBCJKXJBean {
    private String id;
    private String text;
    /**
     * Held as a String rather than a number, so callers must compare it as text.
     */
    private String uiType;
    private String title;
    private String titleIcon;
    private String summary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
