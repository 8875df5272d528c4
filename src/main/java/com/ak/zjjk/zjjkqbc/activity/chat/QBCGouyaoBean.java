package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * A goods keyword of a text message and the mini-program path it links to.
 */
public class QBCGouyaoBean {
    private String text;
    private String url;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public QBCGouyaoBean(String text, String url) {
        this.text = text;
        this.url = url;
    }
}
